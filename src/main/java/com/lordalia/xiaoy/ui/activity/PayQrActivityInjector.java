/*
 * Sets a PayQrActivity's viewModelFactory field by direct assignment, with no null check or other
 * validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class PayQrActivityInjector {
    public static void injectViewModelFactory(PayQrActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
