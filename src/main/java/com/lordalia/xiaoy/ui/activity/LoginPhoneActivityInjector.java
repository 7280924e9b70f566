/*
 * Assigns a login presenter, a phone-login presenter and a view-model factory to a
 * LoginPhoneActivity's fields. No method reads what another has stored, so any call order gives
 * the same end state, and a null argument is stored as it is.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;

/**
 * Three setters, each setting a single field.
 */
public final class LoginPhoneActivityInjector {
    public static void injectLoginPresenter(LoginPhoneActivity object, LoginPresenter presenter) {
        object.loginPresenter = presenter;
    }

    public static void injectViewModelFactory(LoginPhoneActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

    public static void injectLoginPhonePresenter(LoginPhoneActivity object, LoginPhonePresenter presenter) {
        object.loginPhonePresenter = presenter;
    }
}
