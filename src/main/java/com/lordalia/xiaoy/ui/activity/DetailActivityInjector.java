/*
 * Stores the given DetailPresenter in the activity's detailPresenter field by direct assignment,
 * with no checks.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.DetailPresenter;

public final class DetailActivityInjector {


        public static void injectPresenter(DetailActivity object, DetailPresenter presenter) {
        object.detailPresenter = presenter;
    }
}
