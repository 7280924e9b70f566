/*
 * Stores a ViewModelProvider.Factory in the given ModifyBindPhoneFragment's viewModelFactory field
 * by direct assignment, with no null check at all.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class ModifyBindPhoneFragmentInjector {

  public static void injectViewModelFactory(ModifyBindPhoneFragment modifyBindPhoneFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    modifyBindPhoneFragment.viewModelFactory = viewModelFactory;
  }
}
