/*
 * Contract a presenter uses to push results into the home screen. Each render method receives one
 * server result, or a plain signal for the video update, and the tabs can reach the shared top tab
 * bar.
 */
package com.lordalia.xiaoy.listener;

import com.lordalia.xiaoy.ui.widget.XYTopTabBarLayout;
import com.xy51.libcommon.entity.YmUser;
import com.xy51.libcommon.entity.feedback.FeedbackResult;
import com.xy51.libcommon.entity.update.UpdateInfo;

/**
 * The home screen as MainPresenter and the home tabs see it.
 */
public interface MainView {

    XYTopTabBarLayout getXYTopTabBarLayout();

    void renderUpdateInfo(UpdateInfo updateInfo);

    void renderYmUser(YmUser user);

    void renderNewGameCountString(String newGameCountString);

    void renderFeedbackData(FeedbackResult feedbackResult);

    void renderKKVideoUpdate();
}
