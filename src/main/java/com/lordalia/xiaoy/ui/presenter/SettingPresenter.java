/*
 * Presenter that runs the version-check case and passes any UpdateInfo it emits to the attached
 * UpdateManager, which decides how to offer the update. detachView cancels a running check and
 * clears the manager. onNext checks the manager for null again, so a result that arrives after
 * detach is dropped.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.ui.manager.UpdateManager;
import com.xy51.libcommon.entity.update.UpdateInfo;

import rx.Subscriber;

/**
 * 设置页：checks for a newer version and lets UpdateManager offer it.
 */
public class SettingPresenter {
    private Case checkVersionCase;
    private UpdateManager updateManager;

    public SettingPresenter(Case checkVersionCase) {
        this.checkVersionCase = checkVersionCase;
    }

    public void attachView(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    public void detachView() {
        checkVersionCase.unSubscribe();
        updateManager = null;
    }

    public void checkVersion() {
        checkVersionCase.execute(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            // Errors are ignored, so a failed check leaves the screen unchanged.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                if (updateManager != null && o instanceof UpdateInfo) {
                    updateManager.showUpdate((UpdateInfo) o);
                }
            }
        });
    }
}
