/*
 * Sets the package-private commonCase after construction; the presenter has no setter for it.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.Case;

/**
 * Assigns the common case directly to the presenter's field.
 */
public final class RegisterPresenterInjector {
  public static void injectCommonCase(RegisterPresenter instance, Case commonCase) {
    instance.commonCase = commonCase;
  }
}
