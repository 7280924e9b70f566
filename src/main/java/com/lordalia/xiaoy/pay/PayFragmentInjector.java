package com.lordalia.xiaoy.pay;

import android.arch.lifecycle.ViewModelProvider;

public final class PayFragmentInjector {


	/**
	 * Sets the {@link TclPayDialogFragment#viewModelFactory} field.
	 */
	public static void injectFactory(TclPayDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {

		instance.viewModelFactory = viewModelFactory;
	}
}
