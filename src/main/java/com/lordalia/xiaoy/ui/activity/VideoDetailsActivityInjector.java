/*
 * Sets a VideoDetailsActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class VideoDetailsActivityInjector {
  public static void injectViewModelFactory(VideoDetailsActivity object, ViewModelProvider.Factory modelFactory) {
    object.viewModelFactory = modelFactory;
  }

}
