/*
 * Sets a MineCouponActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class MineCouponActivityInjector {
    public static void injectViewModelFactory(MineCouponActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
