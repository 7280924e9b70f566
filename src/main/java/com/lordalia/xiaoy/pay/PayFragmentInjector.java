package com.lordalia.xiaoy.pay;

import android.arch.lifecycle.s;

public final class PayFragmentInjector {


	/**
	 * Sets the {@link TclPayDialogFragment#viewModelFactory} field.
	 */
	public static void injectFactory(TclPayDialogFragment instance, s.b_2 viewModelFactory) {

		instance.viewModelFactory = viewModelFactory;
	}
}
