package com.lordalia.xiaoy.moduler.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;
import com.lordalia.xiaoy.ui.presenter.LoginPresenter;
import com.lordalia.xiaoy.ui.presenter.RegisterPresenter;
import com.lordalia.xiaoy.ui.view.RegisterView;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 注册账号: account and password; once the server has registered it, the new account is logged in
 * through the account login screen.
 */
public class RegisterXyDialog extends Dialog implements RegisterView {
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    LoginPresenter loginPresenter;

    private final LoginAccountActivity activity;
    private EditText accountEdit;
    private EditText passwordEdit;

    public RegisterXyDialog(LoginAccountActivity activity) {
        super(activity, R.style.LoginDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        activity.getComponent().inject(this);
        registerPresenter.attachView(this);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        findViewById(R.id.submit_btn).setOnClickListener(v -> register());
        setOnDismissListener(dialog -> registerPresenter.detachView());
    }

    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", accountEdit.getText().toString().trim());
        params.put("password", passwordEdit.getText().toString().trim());
        params.put("appName", "JYKT_TV");
        return params;
    }

    private void register() {
        HashMap<String, String> params = params();
        if (TextUtils.isEmpty(params.get("userName")) || TextUtils.isEmpty(params.get("password"))) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("账号和密码不能为空");
            return;
        }
        registerPresenter.register(params);
    }

    @Override
    public void renderRegisterResult(BaseResult baseResult) {
        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(baseResult.getMessage());
        if (baseResult.getCode() == 200) {
            loginPresenter.attachView(activity);
            loginPresenter.login(params());
            dismiss();
        }
    }
}
