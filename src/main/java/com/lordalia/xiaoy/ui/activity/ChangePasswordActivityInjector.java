/*
 * Sets a ChangePasswordActivity's viewModelFactory field by direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class ChangePasswordActivityInjector {
    public static void injectViewModelFactory(ChangePasswordActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
