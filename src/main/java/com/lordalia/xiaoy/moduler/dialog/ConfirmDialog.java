/*
 * A themed yes/no dialog. Texts and the listener are held in fields and applied to the views in
 * onCreate, which runs on the first show(). Values set after that first show do not reach the
 * views. Confirm runs the listener and then dismisses. Cancel only dismisses.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kt720.edu.R;

/**
 * 确认对话框: a message with a confirm and a cancel button. Confirm runs the listener, then both
 * buttons close the dialog. Texts may be set before show().
 */
public class ConfirmDialog extends Dialog {
    /**
     * Shown above the message when set (ConfirmDialog2.setTitleText).
     */
    String title;
    /**
     * Set through setMessage; shown as given, including null.
     */
    private String message;
    private String confirmText;
    private String cancelText;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        this(context, R.style.LoginDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        // The title row is hidden when no title is set, so the message moves up.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button confirmBtn = findViewById(R.id.btn_confirm);
        Button cancelBtn = findViewById(R.id.btn_cancel);
        // An empty or null text keeps the button label from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        confirmBtn.setOnClickListener(v -> {
            // The listener is optional; without it, confirm just closes the dialog.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            // Runs after the listener, so the listener still sees the dialog showing.
            dismiss();
        });
        cancelBtn.setOnClickListener(v -> dismiss());
        // Initial focus lands on cancel, so a key press with no navigation does not confirm.
        cancelBtn.requestFocus();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
