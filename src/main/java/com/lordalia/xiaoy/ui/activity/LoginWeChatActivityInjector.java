/*
 * Sets a LoginWeChatActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class LoginWeChatActivityInjector {
    public static void injectViewModelFactory(LoginWeChatActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
