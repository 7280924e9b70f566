/*
 * Stores a ViewModelProvider.Factory in the given MainVideoFragment's viewModelFactory field by
 * direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class MainVideoFragmentInjector {
  public static void injectViewModelFactory(MainVideoFragment mainVideoFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    mainVideoFragment.viewModelFactory = viewModelFactory;
  }
}
