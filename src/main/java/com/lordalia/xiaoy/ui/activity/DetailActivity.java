/*
 * Holds only a public DetailPresenter field and adds no lifecycle code of its own to BaseActivity.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.DetailPresenter;

/**
 * Detail page of one game (extra "mGameId"), as opened from a topic's game grid; its presenter
 * comes through DetailActivityInjector.
 */
public class DetailActivity extends BaseActivity {

    public DetailPresenter detailPresenter;
}
