/*
 * Holds the Mine tab's SimpleCase only so it can be unsubscribed when the owner is destroyed; no
 * request starts here.
 */
package com.lordalia.xiaoy.ui.viewmodules;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.lordalia.xiaoy.domain.interactor.SimpleCase;
import com.xy51.libcommon.base.BaseViewModel;

/**
 * View model of the Mine tab; it follows the tab's lifecycle and drops its requests with it.
 */
public class HomeMineViewModel extends BaseViewModel {
    /**
     * Set by HomeMineViewModelInjector; onDestroy throws if it was never set.
     */
    SimpleCase simpleCase;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        simpleCase.unSubscribe();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
