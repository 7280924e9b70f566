/*
 * Dialog with the LoginDialog style whose view model factory is set from outside by injection.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.kt720.edu.R;

import javax.inject.Inject;

/**
 * 头像选择 dialog of the account screens; the component injects its view model factory.
 */
public class HeadPicDialog extends Dialog {
    /**
     * Public so HeadPicDialogInjector can assign it; null until injection runs.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public HeadPicDialog(Context context) {
        super(context, R.style.LoginDialog);
    }
}
