/*
 * A support DialogFragment whose only member is a public view model factory field, marked @Inject
 * and filled by ResetPasswordDialogFragmentInjector.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

/**
 * 重置密码 dialog fragment; the component injects its view model factory.
 */
public class ResetPasswordDialogFragment extends DialogFragment {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
}
