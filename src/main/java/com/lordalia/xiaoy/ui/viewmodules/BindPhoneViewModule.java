/*
 * View model for the bind-phone screen; both of its requests go through the one injected
 * SimpleCase. Sending the code reuses LoginPhoneViewModule's static helper with this model's own
 * LiveData, so the result reaches observers as 1 or 0. Binding builds its params from the stored
 * user token. A network failure only shows a toast and leaves both result LiveData untouched.
 * onDestroy unsubscribes the shared case.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.event.UserDataEvent;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.entity.user.UserData;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 绑定手机: sends the SMS code and binds the phone to the logged-in account. The bind answer goes to
 * both getBindPhoneLiveData and getResultLiveData; on success the user's phone is updated.
 */
public class BindPhoneViewModule extends BaseViewModel {
    /**
     * Package-private so BindPhoneViewModuleInjector can set it; it is null until then, and every
     * method here would throw without it.
     */
    SimpleCase simpleCase;

    private MutableLiveData<Integer> smsCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResult> bindPhoneLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();

    public LiveData<Integer> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public LiveData<BaseResult> getBindPhoneLiveData() {
        return bindPhoneLiveData;
    }

    public LiveData<BaseResult> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Same as sendCode; both names feed smsCodeLiveData.
     */
    public void getSmsCode(HashMap<String, String> params) {
        sendCode(params);
    }

    public void sendCode(HashMap<String, String> params) {
        LoginPhoneViewModule.sendSmsCode(simpleCase, params, smsCodeLiveData);
    }

    public void bindPhone(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userTk", UserManager.getInstance().getUserTk());
        // A constant app name, not a value from the caller.
        params.put("appName", "JYKT_TV");
        params.put("phone", phone);
        params.put("code", code);
        // The lambda picks the bindPhone request from the service that the case supplies.
        simpleCase.setDecisionCase(service -> service.bindPhone(params))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        UserData userData = UserManager.getInstance().getUserData();
                        // The local copy is updated only on code 200 and only while a user is
                        // still loaded. Any other code, or a logout during the request, goes
                        // straight to posting the result.
                        if (result.getCode() == 200 && userData != null) {
                            userData.setPhone(phone);
                            UserManager.getInstance().saveUserData(userData);
                            // Posted after saving, so handlers that read UserManager already see
                            // the new phone.
                            EventBus.getDefault().post(new UserDataEvent(userData));
                        }
                        // Posted for every answer, success or not, so observers must check the
                        // code themselves.
                        bindPhoneLiveData.postValue(result);
                        resultLiveData.postValue(result);
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        simpleCase.unSubscribe();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
