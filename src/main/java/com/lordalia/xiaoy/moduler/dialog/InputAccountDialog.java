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
 * 输入账号 dialog of the account screens; the component injects its view model factory.
 */
public class InputAccountDialog extends Dialog {
    /**
     * Public so InputAccountDialogInjector can assign it; null until injection runs.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public InputAccountDialog(Context context) {
        super(context, R.style.LoginDialog);
    }
}
