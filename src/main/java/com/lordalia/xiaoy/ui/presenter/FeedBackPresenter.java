/*
 * Sends feedback through the post case and reports progress to a FeedbackView: loading first, then
 * either the result text or an error with retry. attachView must come before postFeedback.
 * detachView unsubscribes both cases and drops the view, and callbacks after that are ignored.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;
import com.lordalia.xiaoy.domain.interactor.PostFeedBackCase;
import com.lordalia.xiaoy.ui.view.FeedbackView;
import com.xy51.libcommon.utils.JsonUtils;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Posts the user's feedback ({imei, content, sign}). The server's answer goes to the view as text;
 * the history case is kept for the feedback history.
 */
public class FeedBackPresenter {
    private Case postCase;
    private Case historyCase;
    private FeedbackView view;

    public FeedBackPresenter(Case postCase, Case historyCase) {
        this.postCase = postCase;
        this.historyCase = historyCase;
    }

    public void attachView(FeedbackView view) {
        this.view = view;
    }

    public void detachView() {
        postCase.unSubscribe();
        historyCase.unSubscribe();
        view = null;
    }

    public void postFeedback(HashMap<String, String> params) {
        // Calls the view directly, so postFeedback needs an attached view.
        view.hideRetry();
        view.showLoading();
        ((PostFeedBackCase) postCase).setParams(params);
        postCase.execute(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The null checks cover an answer that arrives after detachView.
                if (view != null) {
                    view.hideLoading();
                    view.showError();
                    view.showRetry();
                }
            }

            @Override
            public void onNext(Object o) {
                if (view != null) {
                    view.hideLoading();
                    // A String answer is shown as it is; any other object is turned into JSON text
                    // first.
                    view.renderPostResult(o instanceof String ? (String) o : JsonUtils.toJson(o));
                }
            }
        });
    }
}
