/*
 * Sets a YCoinDetailActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class YCoinDetailActivityInjector {
    public static void injectViewModelFactory(YCoinDetailActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

}
