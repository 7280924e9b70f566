/*
 * Sets a VideoVipListActivity's viewModelFactory field by direct assignment, with no null check or
 * other validation.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;

public final class VideoVipListActivityInjector {
    public static void injectViewModelFactory(VideoVipListActivity object, ViewModelProvider.Factory modelFactory) {
        object.viewModelFactory = modelFactory;
    }

}
