/*
 * Hands out LoginPresenter instances: get and newInstance each return a new one. commonCase stays
 * null until the injector sets it.
 */
package com.lordalia.xiaoy.ui.presenter;

import dagger.internal.Factory;

/**
 * Builds LoginPresenter with its no-arg constructor; its common case is set afterwards through
 * LoginPresenterInjector.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
