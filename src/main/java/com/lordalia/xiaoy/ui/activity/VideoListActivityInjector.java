/*
 * Sets a VideoListActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class VideoListActivityInjector {
    public static void injectViewModelFactory(VideoListActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

}
