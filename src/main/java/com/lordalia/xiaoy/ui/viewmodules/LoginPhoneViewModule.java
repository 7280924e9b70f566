/*
 * View model that sends an SMS code through one injected SimpleCase. The static form of
 * sendSmsCode lets other view models send a code with their own case and LiveData. A network
 * failure and a refused request both post 0 and show a toast: the first with a fixed text, the
 * second with the server's message. onDestroy unsubscribes the case.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Sends SMS codes ({appName, sendType, phone}). getSmsCodeLiveData gets 1 once the server has sent
 * the code, 0 when it refused (its message is shown).
 */
public class LoginPhoneViewModule extends BaseViewModel {
    /**
     * Package-private for LoginPhoneViewModuleInjector.
     */
    SimpleCase simpleCase;

    private MutableLiveData<Integer> smsCodeLiveData = new MutableLiveData<>();

    public LiveData<Integer> getSmsCodeLiveData() {
        return smsCodeLiveData;
    }

    public void sendSmsCode(HashMap<String, String> params) {
        sendSmsCode(simpleCase, params, smsCodeLiveData);
    }

    /**
     * Package-private and static so BindPhoneViewModule can reuse it. The result LiveData belongs
     * to the caller, so each screen sees only its own send results.
     */
    static void sendSmsCode(SimpleCase simpleCase, HashMap<String, String> params, MutableLiveData<Integer> result) {
        simpleCase.setDecisionCase(service -> service.sendSmsCode(params))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("验证码发送失败");
                        // Posted after the toast, so observers of result see 0 for both kinds of
                        // failure.
                        result.postValue(0);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.getCode() == 200) {
                            result.postValue(1);
                        } else {
                            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(baseResult.getMessage());
                            result.postValue(0);
                        }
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
