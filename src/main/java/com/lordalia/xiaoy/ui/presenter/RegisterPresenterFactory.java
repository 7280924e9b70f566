/*
 * get and newInstance each return a new RegisterPresenter; commonCase stays null until
 * RegisterPresenterInjector fills it.
 */
package com.lordalia.xiaoy.ui.presenter;

import dagger.internal.Factory;

/**
 * Builds RegisterPresenter with its no-arg constructor; its common case is set afterwards through
 * RegisterPresenterInjector.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter();
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }
}
