/*
 * Copies the given FeedBackPresenter into the activity's feedbackPresenter field by plain
 * assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.FeedBackPresenter;

public final class FeedBackActivityInjector {
    public static void injectPresenter(FeedBackActivity object, FeedBackPresenter feedbackPresenter) {
        object.feedbackPresenter = feedbackPresenter;
    }
}
