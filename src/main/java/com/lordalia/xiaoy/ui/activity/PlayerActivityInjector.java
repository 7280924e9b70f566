/*
 * Sets a PlayerActivity's viewModelFactory field by direct assignment, with no null check or other
 * validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class PlayerActivityInjector {
    public static void injectViewModelFactory(PlayerActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
