/*
 * Writes the package-private simpleCase field; it runs after the factory and before
 * requestUpdateInfo is used.
 */
package com.lordalia.xiaoy.ui.presenter;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;

/**
 * Assigns the SimpleCase straight into MainPresenter's field after construction.
 */
public final class MainPresenterInjector {
  public static void injectSimpleCase(MainPresenter instance, SimpleCase simpleCase) {
    instance.simpleCase = simpleCase;
  }
}
