/*
 * Collects a new password twice and sends it with the phone and SMS code given through the
 * setters. In onCreate it injects its view model factory from the owning BaseActivity. It then
 * gets a view model keyed to this dialog and tells the user the server's answer. setOwnerActivity,
 * setPhone and setSmsCode must all be called before the user submits.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.activity.BaseActivity;
import com.lordalia.xiaoy.ui.viewmodules.ResetPassWordViewModule;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 设置新密码 after the SMS code of the bound phone was accepted: the new password twice, sent with
 * the phone and the code. setOwnerActivity (a BaseActivity) must be called before show().
 */
public class NewPassWordDialog extends Dialog {
    /**
     * Null until activity.getComponent().inject(this) runs in onCreate.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private String phone;
    private String smsCode;
    private EditText newPswEdit;
    private EditText confirmPswEdit;
    private ResetPassWordViewModule viewModule;

    public NewPassWordDialog(Context context) {
        super(context, R.style.LoginDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_password);
        // Throws NullPointerException when no owner was set, and ClassCastException when the owner
        // is not a BaseActivity.
        BaseActivity activity = (BaseActivity) getOwnerActivity();
        // Injection must come before the provider call below, which needs viewModelFactory.
        activity.getComponent().inject(this);
        // Keyed per dialog, so an answer kept for an earlier dialog does not reach this one.
        viewModule = ViewModelProviders.of((FragmentActivity) activity, viewModelFactory)
                .get("NewPassWordDialog" + System.identityHashCode(this), ResetPassWordViewModule.class);
        // Ties the view model to the Activity's lifecycle events.
        activity.getLifecycle().addObserver(viewModule);
        // Each answer is shown as a toast whatever its code.
        viewModule.getResultLiveData().observe(activity, result -> {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(result.getMessage());
            // Only code 200 closes the dialog; any other answer leaves it open so the user can try
            // again.
            if (result.getCode() == 200) {
                dismiss();
            }
        });
        newPswEdit = findViewById(R.id.et_new_psw);
        confirmPswEdit = findViewById(R.id.et_confirm_psw);
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());
        newPswEdit.requestFocus();
    }

    private void submit() {
        // Both entries are trimmed, so leading or trailing spaces are neither sent nor compared.
        String password = newPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("密码不能为空");
            return;
        }
        // Checked only after the empty test, so the mismatch message never appears for an empty
        // first entry.
        if (!password.equals(confirmPswEdit.getText().toString().trim())) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // phone and smsCode go in unchecked; if their setters were not called, null values are
        // sent.
        params.put("userName", phone);
        params.put("code", smsCode);
        params.put("password", password);
        // A fixed app name sent with every reset request.
        params.put("appName", "JYKT_TV");
        // The answer comes back through getResultLiveData, which the observer set up in onCreate
        // handles.
        viewModule.setNewPassword(params);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
