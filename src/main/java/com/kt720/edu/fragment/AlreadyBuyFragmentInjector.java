/*
 * Sets the fragment's public viewModelFactory field, which setupViewModel then passes to
 * ViewModelProviders to obtain VideoHomeViewModule.
 */
package com.kt720.edu.fragment;

import android.arch.lifecycle.ViewModelProvider;

/** The injector for {@link AlreadyBuyFragment}. */
public final class AlreadyBuyFragmentInjector {

    public static void setViewModelFactory(AlreadyBuyFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
