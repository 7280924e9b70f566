/*
 * Sets the view-model factory on a TclPayDialogFragment from outside the class.
 */
package com.lordalia.xiaoy.pay;

import android.arch.lifecycle.ViewModelProvider;

public final class TclPayDialogFragmentInjector {


	/**
	 * Sets the {@link TclPayDialogFragment#viewModelFactory} field.
	 */
	public static void injectViewModelFactory(TclPayDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {

		// Direct field write; call it before the fragment uses the factory.
		instance.viewModelFactory = viewModelFactory;
	}
}
