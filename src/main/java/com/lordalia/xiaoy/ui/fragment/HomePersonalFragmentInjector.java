/*
 * Static helpers that write dependencies into HomePersonalFragment fields: a
 * ViewModelProvider.Factory into viewModelFactory and an ILogoutHelper into logoutHelper. Each is
 * a plain assignment with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.lordalia.xiaoy.ui.presenter.ILogoutHelper;

public final class HomePersonalFragmentInjector {
    public static void injectViewModelFactory(HomePersonalFragment homePersonalFragment,
                                              ViewModelProvider.Factory viewModelFactory) {
        homePersonalFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectPresenter(HomePersonalFragment homePersonalFragment,
                                       ILogoutHelper iLogoutHelper) {
        homePersonalFragment.logoutHelper = iLogoutHelper;
    }

}
