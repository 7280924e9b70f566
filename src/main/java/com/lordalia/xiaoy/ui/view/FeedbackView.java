/*
 * Callbacks for posting feedback: the post's result text plus the usual loading, error and retry
 * states.
 */
package com.lordalia.xiaoy.ui.view;

/**
 * Feedback screen driven by FeedBackPresenter.
 */
public interface FeedbackView {
    void renderPostResult(String result);

    void showError();

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();
}
