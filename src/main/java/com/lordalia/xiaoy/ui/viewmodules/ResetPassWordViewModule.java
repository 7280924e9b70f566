/*
 * Sends one of two password-change requests through the single injected simpleCase and reports
 * both the same way. Each answer is posted to resultLiveData. An error only shows a short
 * network-error toast, so observers of resultLiveData see nothing when a request fails. The two
 * requests differ only in the service call and in the keys the caller must put in params.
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
 * 设置新密码: by the SMS code of the bound phone (setNewPassword) or by the old password
 * (updatePassword). The server's answer goes to getResultLiveData.
 */
public class ResetPassWordViewModule extends BaseViewModel {
    SimpleCase simpleCase;

    private MutableLiveData<BaseResult> resultLiveData = new MutableLiveData<>();

    public LiveData<BaseResult> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * params: userName (the phone), code, password, appName.
     */
    public void setNewPassword(HashMap<String, String> params) {
        // A new ResultSubscriber is made for each call, because an RxJava Subscriber can't be
        // reused once it has unsubscribed.
        simpleCase.setDecisionCase(service -> service.setNewPassword(params)).execute(new ResultSubscriber());
    }

    /**
     * params: xyAccount, oldPassword, newPassword, userTk.
     */
    public void updatePassword(HashMap<String, String> params) {
        simpleCase.setDecisionCase(service -> service.updatePasswordByXYAccount(params)).execute(new ResultSubscriber());
    }

    /**
     * It is an inner class, not a static one, so it can post into the enclosing view model's
     * resultLiveData.
     */
    private class ResultSubscriber extends Subscriber<BaseResult> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("网络异常，请稍后再试");
        }

        @Override
        public void onNext(BaseResult result) {
            resultLiveData.postValue(result);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Ends whatever request is still running, so no result is posted after the owner is
        // destroyed.
        simpleCase.unSubscribe();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
