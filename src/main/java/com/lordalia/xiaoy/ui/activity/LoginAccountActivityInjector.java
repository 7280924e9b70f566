/*
 * Stores the given LoginPresenter in the activity's loginPresenter field by direct assignment,
 * with no checks.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.LoginPresenter;

public final class LoginAccountActivityInjector {
    public static void injectPresenter(LoginAccountActivity object, LoginPresenter presenter) {
        object.loginPresenter = presenter;
    }
}
