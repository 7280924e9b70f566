/*
 * Hands out LoginPhonePresenter instances: get and newInstance each return a new one. Its
 * commonCase stays null until the injector sets it.
 */
package com.lordalia.xiaoy.ui.presenter;

import dagger.internal.Factory;

/**
 * Builds LoginPhonePresenter with its no-arg constructor; its common case is set afterwards through
 * LoginPhonePresenterInjector.
 */
public final class LoginPhonePresenterFactory implements Factory<LoginPhonePresenter> {
  @Override
  public LoginPhonePresenter get() {
    return new LoginPhonePresenter();
  }

  public static LoginPhonePresenter newInstance() {
    return new LoginPhonePresenter();
  }
}
