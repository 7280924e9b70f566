/*
 * Base fragment that saves whether it is hidden and, when re-created, replays that hidden or shown
 * state through a fragment transaction. It also logs creation and destruction under its simple
 * class name, and gives subclasses a typed way to reach the host activity's component.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.kt720.edu.fragment.LoggingFragment;
import com.lordalia.xiaoy.di.ComponentProvider;
import com.lordalia.xiaoy.data.utils.LogUtils;

/**
 * 保存Fragment的显示和隐藏状态，重建时按保存的状态恢复显隐。
 */
public abstract class HiddenStateFragment extends LoggingFragment {

  private String tag = this.getClass().getSimpleName();

  /**
   * Casts the host activity to ComponentProvider and its component to the requested class, so a
   * host of another type or a mismatched component throws ClassCastException.
   */
  protected <T> T requireComponent(Class<T> componentClass) {
    ComponentProvider componentProvider = (ComponentProvider) getActivity();
    return componentClass.cast(componentProvider.getComponent());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a re-created fragment has a saved bundle, so a first creation skips the transaction
    // entirely.
    if (savedInstanceState != null) {
      boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
      FragmentTransaction ft = getFragmentManager().beginTransaction();
      if (isSupportHidden) {
        ft.hide(this);
      } else {
        ft.show(this);
      }
      // commit() is asynchronous, so the hide or show applies when the fragment manager next runs
      // pending transactions.
      ft.commit();
    }
    LogUtils.d("---------->>> this " + tag + " is onCreate");
  }

  private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onCreate under the same key; isHidden() reflects the last hide or show applied
    // to this fragment.
    outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtils.d("---------->>> this " + tag + " is onDestroy");
  }
}
