/*
 * Loading, error and retry callbacks, plus one that shows the topic's game count already formatted
 * as text.
 */
package com.lordalia.xiaoy.ui.view;

/**
 * The topic screen as TopicGamesPresenter drives it.
 */
public interface TopicGamesView {

    void showLoading();

    void hideLoading();

    void showError();

    void showRetry();

    void hideRetry();

    void renderGameCountString(String gameCountString);
}
