/*
 * Assigns a SettingPresenter and a LoginPresenter to a SettingActivity's fields. The two static
 * methods do not depend on each other, so they can be called in either order, and a null argument
 * is stored as it is.
 */
package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.SettingPresenter;

/**
 * Two setters; each sets a single presenter field.
 */
public final class SettingActivityInjector {
  public static void injectSettingPresenter(SettingActivity object, SettingPresenter settingPresenter) {
    object.settingPresenter = settingPresenter;
  }

  public static void injectLoginPresenter(SettingActivity object, LoginPresenter loginPresenter) {
    object.loginPresenter = loginPresenter;
  }

}
