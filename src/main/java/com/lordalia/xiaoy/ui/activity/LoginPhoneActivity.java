/*
 * Logs in with a phone number and an SMS code. The get-code button checks the phone, starts
 * GetCodeView's countdown and asks LoginPhoneViewModule to send the code. The view model's SMS
 * LiveData reporting 1 triggers a hint toast. Submit checks the phone and the code, then passes
 * them to LoginPresenter, which answers through the same LoginView callbacks as the account
 * screen. Focus on either button shows a border around it, and losing focus hides the border
 * again.
 */
package com.lordalia.xiaoy.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.view.LoginView;
import com.lordalia.xiaoy.ui.viewmodules.LoginPhoneViewModule;
import com.lordalia.xiaoy.ui.widget.GetCodeView;
import com.xy51.libcommon.util.PhoneUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 手机验证码登录: an SMS code is sent to the phone ({appName, sendType "login", phone}), then phone
 * and code log the user in.
 */
public class LoginPhoneActivity extends BaseActivity implements LoginView {
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    LoginPhonePresenter loginPhonePresenter;

    private LoginPhoneViewModule viewModule;
    private EditText phoneEdit;
    private EditText codeEdit;
    private GetCodeView getCode;

    public static void go(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        getComponent().inject(this);
        // Attached right after injection, so that loginPresenter is set; detached in onDestroy.
        loginPresenter.attachView(this);
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(LoginPhoneViewModule.class);
        getLifecycle().addObserver(viewModule);
        // Only the value 1 triggers a toast; null or any other value, e.g. 0, is ignored without a
        // message.
        viewModule.getSmsCodeLiveData().observe(this, sent -> {
            if (sent != null && sent == 1) {
                ToastUtils.getInstance(this).showMessageShort("请查看验证码");
            }
        });
        ((TextView) findViewById(R.id.title_phone)).setText("手机登录");
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        getCode = findViewById(R.id.get_code);
        View submit = findViewById(R.id.btn_submit);
        getCode.setOnClickListener(this::onGetCodeClick);
        submit.setOnClickListener(this::onSubmitClick);
        BorderFrameLayout codeBorder = findViewById(R.id.get_code_border);
        BorderFrameLayout submitBorder = findViewById(R.id.btn_submit_code_border);
        // Each button has its own BorderFrameLayout, found once above and captured by its
        // listener.
        getCode.setOnFocusChangeListener((v, hasFocus) -> showBorder(codeBorder, hasFocus));
        submit.setOnFocusChangeListener((v, hasFocus) -> showBorder(submitBorder, hasFocus));
        phoneEdit.requestFocus();
    }

    private static void showBorder(BorderFrameLayout border, boolean show) {
        if (show) {
            border.showBorder();
        } else {
            border.hideBorder();
        }
    }

    /**
     * Returns the trimmed phone, or null after a toast that says why. Both buttons use this check,
     * so they reject the same input: an empty field or a number that PhoneUtils.isPhoneNumber
     * refuses.
     */
    private String checkedPhone() {
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showMessageShort("手机号不能为空");
            return null;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.getInstance(this).showMessageShort("手机号格式不正确");
            return null;
        }
        return phone;
    }

    private void onGetCodeClick(View view) {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The countdown starts as soon as the phone passes the check, before the request is made.
        getCode.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("appName", "JYKT_TV");
        params.put("sendType", "login");
        params.put("phone", phone);
        viewModule.sendSmsCode(params);
    }

    private void onSubmitClick(View view) {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance(this).showMessageShort("验证码不能为空");
            return;
        }
        // The phone goes under userName, the same key the account screen uses for its account, and
        // code takes the place of password.
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", phone);
        params.put("code", code);
        params.put("appName", "JYKT_TV");
        loginPresenter.login(params);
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
        ToastUtils.getInstance(this).showMessageShort(TextUtils.isEmpty(message) ? "登录失败" : message);
    }

    @Override
    public void renderBindPhone(String phone) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        loginPresenter.detachView();
    }
}
