/*
 * Sets the dialog's viewModelFactory field from outside the dialog; call it before the dialog uses
 * the factory.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Assigns the view model factory directly to the dialog's field.
 */
public final class IDCardDialogInjector {
  public static void injectViewModelFactory(IDCardDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
