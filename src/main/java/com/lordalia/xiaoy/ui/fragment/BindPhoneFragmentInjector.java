/*
 * Stores a ViewModelProvider.Factory in the given BindPhoneFragment's viewModelFactory field by
 * direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class BindPhoneFragmentInjector {

  public static void injectViewModelFactory(BindPhoneFragment bindPhoneFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    bindPhoneFragment.viewModelFactory = viewModelFactory;
  }
}
