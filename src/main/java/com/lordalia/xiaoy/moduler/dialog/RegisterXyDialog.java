/*
 * Holds two presenter fields, one for registering and one for logging in, both marked for
 * injection. RegisterXyDialogInjector assigns them, and the class has no behaviour of its own.
 */
package com.lordalia.xiaoy.moduler.dialog;

import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenter;

import javax.inject.Inject;

/**
 * 注册账号: the fields the component's injector fills. No screen of the app opens this dialog.
 */
public class RegisterXyDialog {
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    LoginPresenter loginPresenter;
}
