/*
 * Checks the three password fields locally, then sends the token, the account and both passwords
 * through ResetPassWordViewModule.updatePassword. The view model reports back through its result
 * LiveData. Its message is always shown as a toast, and only code 200 closes the screen. go()
 * requires a logged-in user and otherwise shows the login dialog.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.dialog.LoginDialog;
import com.lordalia.xiaoy.ui.viewmodules.ResetPassWordViewModule;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 修改密码: the old password and the new one twice; the server checks the old one.
 */
public class ChangePasswordActivity extends BaseActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ResetPassWordViewModule viewModule;
    private EditText oldPswEdit;
    private EditText newPswEdit;
    private EditText confirmPswEdit;

    public static void go(Activity activity) {
        if (UserManager.getInstance().getUserData() == null) {
            new LoginDialog(activity).show();
            return;
        }
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run before viewModelFactory is read on the next line, or the factory is still null.
        getComponent().inject(this);
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(ResetPassWordViewModule.class);
        getLifecycle().addObserver(viewModule);
        // Observed with this activity as the owner. Any code other than 200 leaves the form open
        // so the user can try again.
        viewModule.getResultLiveData().observe(this, result -> {
            ToastUtils.getInstance(this).showMessageShort(result.getMessage());
            if (result.getCode() == 200) {
                finish();
            }
        });
        oldPswEdit = findViewById(R.id.et_old_psw);
        newPswEdit = findViewById(R.id.et_new_psw);
        confirmPswEdit = findViewById(R.id.et_confirm_psw);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Spaces around a password are dropped; e.g. " abc " is sent as "abc".
        String oldPsw = oldPswEdit.getText().toString().trim();
        String newPsw = newPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw)) {
            ToastUtils.getInstance(this).showMessageShort("密码不能为空");
            return;
        }
        // The confirmation is trimmed too, so "abc" and "abc " count as the same.
        if (!newPsw.equals(confirmPswEdit.getText().toString().trim())) {
            ToastUtils.getInstance(this).showMessageShort("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // userTk and xyAccount are read from UserManager when the user submits, not when the
        // screen opens.
        params.put("userTk", UserManager.getInstance().getUserTk());
        params.put("xyAccount", UserManager.getInstance().getXyAccount());
        params.put("oldPassword", oldPsw);
        params.put("newPassword", newPsw);
        viewModule.updatePassword(params);
    }
}
