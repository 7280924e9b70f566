/*
 * Sends the SMS code check through the injected common case and passes the server's BaseResult to
 * an attached CheckResultView. Network errors only show a toast.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.view.CheckResultView;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Checks an SMS code with the server ({userName, appName, code}) and hands the answer to the view.
 */
public class LoginPhonePresenter {
    /**
     * Set after construction by LoginPhonePresenterInjector; it must be a SimpleCase.
     */
    @Inject
    Case commonCase;

    private CheckResultView view;

    @Inject
    public LoginPhonePresenter() {
    }

    public void attachView(CheckResultView view) {
        this.view = view;
    }

    /**
     * Answers arriving after this call are dropped, because onNext checks for a view.
     */
    public void detachView() {
        view = null;
    }

    public void checkSmsCode(HashMap<String, String> params) {
        ((SimpleCase) commonCase).setDecisionCase(service -> service.checkSmsCode(params))
                .execute(new Subscriber<BaseResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast works even with no view
                        // attached.
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        // The result code is not checked here; the view decides what a result
                        // other than 200 means.
                        if (view != null) {
                            view.renderCheckResult(result);
                        }
                    }
                });
    }
}
