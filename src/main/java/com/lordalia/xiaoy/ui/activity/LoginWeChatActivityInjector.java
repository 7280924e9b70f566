package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class LoginWeChatActivityInjector {
    /**
     * Assigns viewModelFactory; a later call overwrites the earlier value.
     */
    public static void inject(LoginWeChatActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }
}
