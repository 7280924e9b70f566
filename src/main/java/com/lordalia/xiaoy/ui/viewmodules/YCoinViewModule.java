/*
 * Loads the Y-coin recharge options for the logged-in user and exposes the first one through
 * getYRecharge's LiveData. loadYRecharge builds a fixed three-entry request map with the user
 * token, sets it as simpleCase's DecisionCase and executes it. onDestroy unsubscribes that same
 * simpleCase, so the field must be injected before either is called.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;

import com.lordalia.xiaoy.data.remote.ApiService;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.user.LoginData;
import com.xy51.libcommon.entity.ycoin.YRecharge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class YCoinViewModule extends BaseViewModel {

    /**
     * Receives only the first item of the returned list, via postValue.
     */
    private MutableLiveData<YRecharge> yRechargeLiveData;

    SimpleCase simpleCase;

    public YCoinViewModule() {
        yRechargeLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<YRecharge> getYRecharge() {
        return yRechargeLiveData;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        simpleCase.unSubscribe();
    }

    public void loadYRecharge() {

        Map map = new HashMap();
        LoginData loginData = UserManager.getInstance().getLoginData();
        // Without login data no request is made, and the LiveData keeps its current value.
        if(loginData == null){
            return;
        }
        String userTk = loginData.getUserTk();
        map.put("userTk", userTk);
        map.put("tradeType", "R");
        map.put("productType", "Y_COIN_RECHARGE");
        simpleCase.setDecisionCase(new SimpleCase.DecisionCase() {
            @Override
            public Observable buildObservable(ApiService service) {
                return buildRechargeObservable(map, service);
            }
        }).execute(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BaseResult<List<YRecharge>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged by message only; the LiveData is not changed.
                LogUtils.log("YCoinViewModule", e.getMessage());
            }

            public void handleResult(BaseResult<List<YRecharge>> result) {
                // Only a non-null result with a non-empty list updates the LiveData. The response
                // code is not checked, so any result that carries data is used.
                if (result != null) {
                    List<YRecharge> yRechargeList = result.getData();
                    if (yRechargeList != null && yRechargeList.size() > 0) {
                        LogUtils.log("YCoinViewModule", "yRecharge:" + yRechargeList.toString());
                        // Only element 0 is published: a list of three options posts just the
                        // first one.
                        yRechargeLiveData.postValue(yRechargeList.get(0));
                    }
                }
            }
        });
    }

    private static Observable buildRechargeObservable(Map map, ApiService service) {
        return service.getRechargeList(map);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
