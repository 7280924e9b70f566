/*
 * Sets the fragment's public viewModelFactory field, which setupViewModel reads when it obtains
 * VideoHomeViewModule through ViewModelProviders.
 */
package com.kt720.edu.fragment;

import android.arch.lifecycle.ViewModelProvider;

/** The injector for {@link SearchClassFragment}. */
public final class SearchClassFragmentInjector {

    public static void setViewModelFactory(SearchClassFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
