/*
 * Renames ConfirmDialog's setters to the names the storage screens call and adds a title. Every
 * call must come before the first show() to take effect.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.content.Context;
import android.view.View;

/**
 * The confirmation dialog under the names the storage screens use: a title, a message, confirm and
 * cancel.
 */
public class ConfirmDialog2 extends ConfirmDialog {

    public ConfirmDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleText(String title) {
        // Writes the parent's package-private field, which the parent reads only in onCreate.
        this.title = title;
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        setOnConfirmListener(confirmListener);
    }
}
