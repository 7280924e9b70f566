package com.lordalia.xiaoy.ui.activity;

import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.SettingPresenter;

/**
 * Two overloads, chosen by argument type; each sets a single presenter field.
 */
public final class SettingActivityInjector {
  public static void inject(SettingActivity object, SettingPresenter settingPresenter) {
    object.settingPresenter = settingPresenter;
  }

  public static void inject(SettingActivity object, LoginPresenter loginPresent) {
    object.loginPresent = loginPresent;
  }

}
