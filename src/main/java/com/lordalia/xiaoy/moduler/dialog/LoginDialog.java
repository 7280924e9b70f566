/*
 * Offers three login buttons. A click starts the matching login screen from the owning Activity,
 * logs an analytics event, and closes the dialog. It handles no login results itself.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.kt720.edu.R;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;
import com.lordalia.xiaoy.ui.activity.LoginPhoneActivity;
import com.lordalia.xiaoy.ui.activity.LoginWeChatActivity;
import com.xy51.libcommon.Analytics;

/**
 * 登录方式选择：账号密码、手机验证码或微信扫码。Each choice opens its login screen and closes this
 * dialog; the screen keeps the user in UserManager on success.
 */
public class LoginDialog extends Dialog implements View.OnClickListener {
    /**
     * The screens are started from this Activity, not from the dialog's context.
     */
    private final Activity activity;

    public LoginDialog(Activity activity) {
        super(activity, R.style.LoginDialog);
        this.activity = activity;
        // Registers the Activity as owner, so the dialog belongs to it.
        setOwnerActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        View accountBtn = findViewById(R.id.login_account_btn);
        accountBtn.setOnClickListener(this);
        findViewById(R.id.login_phone_btn).setOnClickListener(this);
        findViewById(R.id.login_wechat_btn).setOnClickListener(this);
        // The account button takes focus first, so the dialog can be used with key navigation from
        // the start.
        accountBtn.requestFocus();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_account_btn) {
            LoginAccountActivity.go(activity);
            Analytics.onEvent(getContext(), "login_account_click");
        } else if (id == R.id.login_phone_btn) {
            LoginPhoneActivity.go(activity);
            Analytics.onEvent(getContext(), "login_phone_click");
        } else if (id == R.id.login_wechat_btn) {
            LoginWeChatActivity.go(activity);
            Analytics.onEvent(getContext(), "login_wechat_click");
        }
        // Closes the dialog for every click routed here, even an id that matched no branch.
        dismiss();
    }
}
