/*
 * Runs after the factory has built the presenter; it writes the package-private field from the
 * same package.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;

/**
 * Assigns the common case directly to the presenter's field.
 */
public final class LoginPhonePresenterInjector {
  public static void injectCommonCase(LoginPhonePresenter instance, Case commonCase) {
    instance.commonCase = commonCase;
  }
}
