/*
 * Validates the account form and hands it to LoginPresenter, which answers through the LoginView
 * methods. showLoading and hideLoading drive BaseActivity's loading dialog, renderLoginSuccess
 * toasts and closes the screen, and renderLoginError toasts. The presenter is attached right after
 * injection in onCreate and detached in onDestroy. A forgotten password starts from the typed
 * account: the presenter looks up the phone bound to it and answers in renderBindPhone.
 */
package com.lordalia.xiaoy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.dialog.FindPswByPhoneDialog;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.view.LoginView;
import com.xy51.libcommon.Analytics;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 账号密码登录. Also the way to find a forgotten password (by the phone bound to the account).
 */
public class LoginAccountActivity extends BaseActivity implements LoginView {
    @Inject
    LoginPresenter loginPresenter;

    private EditText accountEdit;
    private EditText passwordEdit;

    public static void go(Context context) {
        context.startActivity(new Intent(context, LoginAccountActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account);
        getComponent().inject(this);
        // Must follow inject(), which is what sets loginPresenter.
        loginPresenter.attachView(this);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this::onLoginClick);
        findViewById(R.id.btn_find_psw).setOnClickListener(this::onFindPswClick);
        accountEdit.requestFocus();
    }

    private void onLoginClick(View view) {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.getInstance(this).showMessageShort("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance(this).showMessageShort("密码不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", account);
        params.put("password", password);
        // The login request always carries this fixed appName; the phone login screen sends the
        // same value.
        params.put("appName", "JYKT_TV");
        loginPresenter.login(params);
        // The event is logged when the request is sent, before its result is known.
        Analytics.onEvent(this, "login_account_submit");
    }

    private void onFindPswClick(View view) {
        String account = accountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.getInstance(this).showMessageShort("请先输入账号");
            return;
        }
        // The answer arrives later through renderBindPhone.
        loginPresenter.findBindPhone(account);
    }

    @Override
    public void renderBindPhone(String phone) {
        // The phone is set before show(); the tag names the dialog in the fragment manager.
        FindPswByPhoneDialog dialog = new FindPswByPhoneDialog();
        dialog.setPhone(phone);
        dialog.show(getSupportFragmentManager(), "FindPswByPhoneDialog");
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void renderLoginSuccess() {
        ToastUtils.getInstance(this).showMessageShort("登录成功");
        finish();
    }

    @Override
    public void renderLoginError(String message) {
        // A null or empty message from the presenter falls back to the generic 登录失败.
        ToastUtils.getInstance(this).showMessageShort(TextUtils.isEmpty(message) ? "登录失败" : message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        loginPresenter.detachView();
    }
}
