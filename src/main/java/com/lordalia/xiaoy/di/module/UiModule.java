/*
 * Holds one Activity and returns that same object from provideActivity every time.
 */
package com.lordalia.xiaoy.di.module;

import android.app.Activity;

/**
 * The screen a UiInjectorImpl is built for (one per BaseActivity).
 */
public class UiModule {

    private final Activity activity;

    public UiModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
