/*
 * Stores a ViewModelProvider.Factory in the given PlayRecordFragment's viewModelFactory field by
 * direct assignment, with no null check.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

public final class PlayRecordFragmentInjector {
  public static void injectViewModelFactory(PlayRecordFragment playRecordFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    playRecordFragment.viewModelFactory = viewModelFactory;
  }
}
