/*
 * getContext exposes the screen's Android Context. The other methods are called by SearchPresenter
 * as a load starts, emits, completes or fails.
 */
package com.lordalia.xiaoy.ui.view;

import android.content.Context;

import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;

/**
 * The screen that SearchPresenter reports to: each result, the loading spinner and the retry
 * panel.
 */
public interface SearchGameView {
    void renderGameResultByOnlineSearch(GameResultByOnlineSearch searchResult);

    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError();

    Context getContext();
}
