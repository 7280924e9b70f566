/*
 * Stores a ViewModelProvider.Factory in the given HomeMineFragment's viewModelFactory field by
 * direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class HomeMineFragmentInjector {
  public static void injectViewModelFactory(HomeMineFragment homeMineFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    homeMineFragment.viewModelFactory = viewModelFactory;
  }
}
