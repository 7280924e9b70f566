/*
 * Sets a VipCenterActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class VipCenterActivityInjector {
    public static void injectViewModelFactory(VipCenterActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

}
