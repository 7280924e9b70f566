/*
 * Runs the phone step of password recovery as a DialogFragment inside a LoginAccountActivity. The
 * caller stores the bound number with setPhone, and onCreateView turns it into the masked text on
 * screen. onCreateView also injects the presenter and factory and observes the result of sending
 * the SMS. The code button sends a reset request through LoginPhoneViewModule. Submit passes the
 * phone and the entered code to LoginPhonePresenter. If the check returns code 200,
 * renderCheckResult opens NewPassWordDialog with both values. onDestroyView detaches the presenter
 * and unbinds the views.
 */
package com.lordalia.xiaoy.moduler.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.LoginAccountActivity;
import com.lordalia.xiaoy.ui.presenter.LoginPhonePresenter;
import com.lordalia.xiaoy.ui.view.CheckResultView;
import com.lordalia.xiaoy.ui.viewmodules.LoginPhoneViewModule;
import com.lordalia.xiaoy.ui.widget.GetCodeView;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

public class FindPswByPhoneDialog extends DialogFragment implements View.OnFocusChangeListener, CheckResultView {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    LoginPhonePresenter presenter;
    Unbinder unbinder;

    @BindView(R.id.dialog_border)
    BorderFrameLayout dialogBorder;

    @BindView(R.id.num_btn)
    GetCodeView numBtn;

    @BindView(R.id.num_btn_border)
    BorderFrameLayout numBtnBorder;

    @BindView(R.id.num_edt)
    EditText numEdt;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.submit_btn_border)
    BorderFrameLayout submitBtnBorder;

    /**
     * Trimmed code from the latest submit. renderCheckResult forwards this field, so it carries
     * the most recent submission.
     */
    private String smsCode = "";
    public LoginPhoneViewModule loginPhoneViewModel;

    @BindView(R.id.text_phone)
    TextView textPhone;

    /**
     * An empty value means no bound number: the text says so, and both buttons stop with a toast.
     */
    private String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the fragment builds its dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoginDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_find_psd_phone, container, false);
        // The cast assumes a LoginAccountActivity host. Injection must come before the presenter
        // and viewModelFactory are used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        ((LoginAccountActivity) getActivity()).getComponent().inject(this);
        presenter.attachView(this);
        // Scoped to this fragment, so its LiveData observer and lifecycle hook follow the
        // fragment.
        loginPhoneViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LoginPhoneViewModule.class);
        getLifecycle().addObserver(loginPhoneViewModel);
        dialogBorder.showBorder();
        // Masking keeps the first three characters and everything from index 7 on. For example,
        // 12345678901 is shown as 123****8901, so the number needs at least seven characters.
        if (!TextUtils.isEmpty(phone)) {
            // hide the middle four digits of the bound phone number
            textPhone.setText("您的账号已经绑定：" + phone.substring(0, 3) + "****" + phone.substring(7) + ",点击获取验证码");
        } else {
            textPhone.setText("未绑定手机号");
        }
        numBtn.setOnFocusChangeListener(this);
        submitBtn.setOnFocusChangeListener(this);
        // This sets the soft input mode of the activity's window, not of the dialog's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        observeSmsCode();
        Analytics.onEvent(getContext(), "personal_xy_telfind");
        return view;
    }

    @OnClick(value = { R.id.num_btn, R.id.submit_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_btn:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.getInstance(XiaoYApplication.get()).showMessage("未绑定手机号", Toast.LENGTH_SHORT);
                    return;
                }
                // The code view is started before the request goes out, whatever the request's
                // result.
                numBtn.start();
                HashMap<String, String> map = new HashMap<>();
                // The map holds a fixed app name, the reset send type and the phone. The result
                // arrives through the LiveData observed in observeSmsCode.
                map.put("appName", "JYKT_TV");
                map.put("sendType", "reset");
                map.put("phone", phone);
                this.loginPhoneViewModel.sendSmsCode(map);
                break;
            case R.id.submit_btn:
                submitSmsCode();
                break;
        }
    }

    private void submitSmsCode() {
        smsCode = numEdt.getText().toString().trim();
        // Checks run in order: missing phone first, then empty code. Only when both pass does the
        // presenter get the phone as userName, the app name and the code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("未绑定手机号", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("验证码不能为空", Toast.LENGTH_SHORT);
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userName", phone);
            paramsMap.put("appName", "JYKT_TV");
            paramsMap.put("code", smsCode);
            presenter.checkSmsCode(paramsMap);
        }
    }

    private void observeSmsCode() {
        // Raw Observer: each value is cast to Integer, so the LiveData must carry Integers. Only 1
        // shows the prompt; null or any other value is only logged.
        this.loginPhoneViewModel.getSmsCodeLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleSmsCodeResult((Integer) o);
            }

            public void handleSmsCodeResult(Integer result) {
                LogUtils.debug("getSmsCodeLiveData:" + result);
                if (result != null && result == 1) {
                    ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("请查看验证码");
                }
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Ids other than the two buttons fall to default and change nothing.
        switch (view.getId()) {
            default:
                return;
            case R.id.num_btn:
                if (hasFocus) {
                    numBtnBorder.showBorder();
                    return;
                } else {
                    numBtnBorder.hideBorder();
                    return;
                }
            case R.id.submit_btn:
                if (hasFocus) {
                    submitBtnBorder.showBorder();
                    return;
                } else {
                    submitBtnBorder.hideBorder();
                    return;
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind clears the bound view fields.
        this.presenter.detachView();
        this.unbinder.unbind();
    }

    @Override
    public void renderCheckResult(BaseResult baseResult) {
        // The server message is shown for every result; only code 200 moves on.
        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(baseResult.getMessage());
        if (baseResult.getCode() == 200) {
            // The next dialog gets the same code and phone that were just checked. This fragment
            // is then dismissed with state loss allowed, so it closes even after state has been
            // saved.
            NewPassWordDialog newPassWordDialog = new NewPassWordDialog(getContext());
            newPassWordDialog.setOwnerActivity(getActivity());
            newPassWordDialog.setSmsCode(smsCode);
            newPassWordDialog.setPhone(phone);
            newPassWordDialog.show();
            dismissAllowingStateLoss();
        }
    }
    /**
     * Read once in onCreateView for the masked text and again on each click, so it must be set
     * before the view is created for the text to match.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
