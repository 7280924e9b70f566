package com.lordalia.xiaoy.ui.fragment;

import android.os.Bundle;

import com.kt720.edu.fragment.LoggingFragment;
import com.lordalia.xiaoy.di.ComponentProvider;

/**
 * Base class that defers loading data until the Fragment's activity has been created and the
 * Fragment is visible to the user.
 *
 * To use: implement {@link #loadData()} to load data.
 */
public abstract class LazyLoadFragment extends LoggingFragment {
  /**
   * Load data which is displayed to the user in this Fragment.
   *
   * This method will only be called by {@link #loadIfReady(boolean)} once the Fragment's activity
   * has been created and the Fragment is visible to the user.
   */
  public abstract void loadData();

  /**
   * Indication of whether the Fragment's data has been loaded or not.
   */
  protected boolean isDataLoaded;

  /**
   * Indication of whether the Fragment is visible to the user or not.
   */
  protected boolean isVisibleToUser;

  /**
   * Indication of whether the Fragment's activity has been created or not.
   */
  protected boolean isActivityCreated;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // This and setUserVisibleHint both call tryLoad because either may come last. Loading starts
    // only once both flags are true.
    super.onActivityCreated(savedInstanceState);

    // indicate that the activity has been created
    isActivityCreated = true;

    // if data can be loaded, try to do so
    tryLoad();
  }

  /** Called if the the users Fragment visibility state changes. */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The flag is stored before tryLoad so the check sees the new visibility.
    super.setUserVisibleHint(isVisibleToUser);

    // save the users visibility state locally
    this.isVisibleToUser = isVisibleToUser;

    // attempt to load the data since our state has changed
    tryLoad();
  }

  /**
   * Default attempt to load the Fragment's data. Just calls {@link #loadIfReady(boolean)} with
   * {@code loadAgain} set to {@code false}.
   */
  private void tryLoad() {
    // loadAgain is always false here, so loadData runs at most once per instance unless a subclass
    // resets isDataLoaded. If loadData throws, isDataLoaded stays false and a later call retries.
    loadIfReady(false);
  }

  /**
   * Calls {@link #loadData()} if the Fragment is visible and its activity has been created.
   *
   * @param loadAgain If the Fragment's {@link #isDataLoaded} property should be ignored. If this is
   * {@code false} and the Fragment's data has been set to {@code loaded}, the attempt to load the
   * data will be ignored.
   */
  private void loadIfReady(boolean loadAgain) {
    // if we've determined we can reasonably load data, attempt to do so
    if (isVisibleToUser && isActivityCreated && (!isDataLoaded || loadAgain)) {
      // attempt to load the data
      loadData();
      // save that our data has now been loaded
      isDataLoaded = true;
    }
  }

  /**
   * The host activity must implement ComponentProvider, and its component must be an instance of
   * componentClass, or a ClassCastException is thrown.
   */
  protected <T> T requireComponent(Class<T> componentClass) {
    ComponentProvider componentProvider = (ComponentProvider) getActivity();
    return componentClass.cast(componentProvider.getComponent());
  }
}
