/*
 * Stores a ViewModelProvider.Factory in the given MultipleItemFragment's viewModelFactory field by
 * direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class MultipleItemFragmentInjector {
  public static void injectViewModelFactory(MultipleItemFragment multipleItemFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    multipleItemFragment.viewModelFactory = viewModelFactory;
  }
}
