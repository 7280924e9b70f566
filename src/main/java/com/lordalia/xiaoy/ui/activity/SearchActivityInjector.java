/*
 * Stores the given SearchPresenter in the activity's presenter field by direct assignment, with no
 * checks.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.SearchPresenter;

public final class SearchActivityInjector {
    public static void injectPresenter(SearchActivity object, SearchPresenter presenter) {
        object.presenter = presenter;
    }
}
