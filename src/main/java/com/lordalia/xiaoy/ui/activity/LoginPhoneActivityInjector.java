package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;

/**
 * Three overloads, chosen by argument type, each set a single field.
 */
public final class LoginPhoneActivityInjector {
    public static void inject(LoginPhoneActivity object, LoginPresenter presenter) {
        object.loginPresenter = presenter;
    }

    /**
     * A bare null argument would not compile, because these overloads are ambiguous.
     */
    public static void inject(LoginPhoneActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

    public static void inject(LoginPhoneActivity object, LoginPhonePresenter presenter) {
        object.loginPhonePresenter = presenter;
    }
}
