/*
 * Each method writes one presenter into its package-visible field on a RegisterXyDialog. The two
 * are independent, so either can be called alone and in any order.
 */
package com.lordalia.xiaoy.moduler.dialog;

import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenter;

/**
 * Assigns the register and login presenters directly to the dialog's fields.
 */
public final class RegisterXyDialogInjector {
  /**
   * A null instance throws NullPointerException, while a null presenter is stored as given.
   */
  public static void injectRegisterPresenter(RegisterXyDialog instance, RegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }

  public static void injectLoginPresenter(RegisterXyDialog instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
