/*
 * Asks for the logged-in account's ID-card record. init builds a request keyed by xyAccount, runs
 * it on caseA and posts each answer into idCardInfo. caseA has to be injected before init is
 * called. onDestroy unsubscribes caseA, so an answer that arrives late isn't delivered after the
 * owner is gone.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.manager.UserManager;
import com.xy51.libcommon.base.BaseViewModel;
import com.xy51.libcommon.entity.PublishResult;
import com.xy51.libcommon.entity.user.UserData;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Start-up checks of the home screen: init asks the user service for the logged-in account's
 * ID-card (real-name) record and keeps the answer.
 */
public class PublishViewModule extends BaseViewModel {
    SimpleCase caseA;
    SimpleCase caseB;
    SimpleCase caseC;
    SimpleCase caseD;
    private MutableLiveData<PublishResult> idCardInfo = new MutableLiveData<>();

    /** Nothing is asked while no user is logged in. */
    public void init() {
        // The user is read fresh on every call, so calling init again after a login asks again.
        UserData user = UserManager.getInstance().getUserData();
        if (user == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("xyAccount", user.getXyAccount());
        caseA.setDecisionCase(apiService -> apiService.getUserIdCardInfo(params))
                .execute(new Subscriber<PublishResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    // onError is empty, so a failed request leaves idCardInfo holding its previous
                    // value, or none.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PublishResult result) {
                        // postValue works from any thread, and LiveData delivers the value to
                        // observers on the main thread.
                        idCardInfo.postValue(result);
                    }
                });
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        caseA.unSubscribe();
    }
}
