/*
 * Sets the dialog's view model factory and LoginPhonePresenter fields from outside the dialog;
 * both must be set before the dialog uses them.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.arch.lifecycle.ViewModelProvider;

import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;

/**
 * Assigns the view model factory and the code-check presenter directly to the dialog's fields.
 */
public final class FindPswByPhoneDialogInjector {
  public static void injectViewModelFactory(FindPswByPhoneDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginPhonePresenter(FindPswByPhoneDialog instance, LoginPhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
