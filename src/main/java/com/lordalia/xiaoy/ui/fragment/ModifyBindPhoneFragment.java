/*
 * Lets the signed-in user confirm the phone bound to their account with an SMS code. The number is
 * read from UserManager when the view is first built. The get-code button sends a send request
 * through BindPhoneViewModule and starts the code view; the next button submits the typed code
 * with that number. Two LiveData streams from the view model report the send result and the bind
 * result, and a bind result code of 200 asks BindPhoneActivity to replace the screen. Each of the
 * three buttons shows its border frame while focused.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.manager.UserManager;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.BindPhoneActivity;
import com.lordalia.xiaoy.ui.viewmodules.BindPhoneViewModule;
import com.lordalia.xiaoy.ui.widget.GetCodeView;
import com.xy51.libcommon.entity.BaseResult;

import java.util.HashMap;

import javax.inject.Inject;

public class ModifyBindPhoneFragment extends HiddenStateFragment {

    @BindView(R.id.login_activity_bck1)
    ImageView loginActivityBck1;
    @BindView(R.id.login_activity_bck2)
    ImageView loginActivityBck2;
    @BindView(R.id.login_ed_psd)
    EditText loginEdPsd;
    @BindView(R.id.get_code)
    GetCodeView getCode;
    @BindView(R.id.get_code_border)
    BorderFrameLayout getCodeBorder;
    @BindView(R.id.next_bt)
    Button nextBt;
    @BindView(R.id.next_bt_border)
    BorderFrameLayout nextBtBorder;
    @BindView(R.id.no_code_bt)
    Button noCodeBt;
    @BindView(R.id.no_code_bt_border)
    BorderFrameLayout noCodeBtBorder;
    @BindView(R.id.bind_phone_tv)
    TextView bindPhoneTv;
    Unbinder unbinder;

    private View rootView;
    private String phone;
    private String smsCode;
    private BindPhoneViewModule viewModule;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    public static ModifyBindPhoneFragment newInstance() {
        // Arguments are an empty Bundle.
        Bundle args = new Bundle();
        ModifyBindPhoneFragment fragment = new ModifyBindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and observed only once. Later calls return the same root, bound again
        // because onDestroyView released the binding.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_modify_bind_phone, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        } else {
            // Rebinding is needed here because onDestroyView unbinds every time the view is torn
            // down.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void initViews() {
        // Focus starts on the get-code button so the remote can request a code first.
        getCode.requestFocus();
        phone = UserManager.getInstance().getUserData().getPhone();
        bindPhoneTv.setText("绑定手机：" + phone);

        // Injection fills viewModelFactory, so it must come before ViewModelProviders.of. The
        // observers are attached only after the view model exists.
        UiInjector uiInjector = requireComponent(UiInjector.class);
        uiInjector.inject(this);
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(BindPhoneViewModule.class);
        getLifecycle().addObserver(viewModule);
        observeLiveData();
    }


    private void observeLiveData() {
        // Raw observers cast each value. Only a send code of 1 shows the "check your code" toast;
        // null or any other value only logs.
        viewModule.getSmsCodeLiveData().observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                onSmsCodeSent((Integer) o);
            }

            public void onSmsCodeSent(Integer code) {
                LogUtils.log("getSmsCodeLiveData:" + code);
                if (code != null) {
                    if (code == 1) {
                        ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("请查看验证码");
                    }
                }
            }
        });
        viewModule.getResultLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onBindResult((BaseResult)o);
            }

            // Every bind result shows its message. Only code 200 calls replace, which requires the
            // host to be BindPhoneActivity.
            public void onBindResult(BaseResult result) {
                LogUtils.log("getSmsCodeLiveData:" + result);
                ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(result.getMessage());
                if (result.getCode() == 200) { //绑定成功
                    ((BindPhoneActivity) getActivity()).replace();
                }
            }
        });
    }

    @OnFocusChange({R.id.get_code, R.id.next_bt, R.id.no_code_bt})
    public void onFocusedChanged(View focusedView, boolean hasFocus) {
        // One handler serves all three buttons and picks the matching border by view id.
        switch (focusedView.getId()) {
            case R.id.get_code:
                if (hasFocus) {
                    getCodeBorder.showBorder();
                } else {
                    getCodeBorder.hideBorder();
                }
                break;
            case R.id.next_bt:
                if (hasFocus) {
                    nextBtBorder.showBorder();
                } else {
                    nextBtBorder.hideBorder();
                }
                break;
            case R.id.no_code_bt:
                if (hasFocus) {
                    noCodeBtBorder.showBorder();
                } else {
                    noCodeBtBorder.hideBorder();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.get_code, R.id.next_bt, R.id.no_code_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // With an empty or null phone, nothing is sent and start is not called. The
                // request carries fixed appName and sendType values plus the stored phone.
                if (!TextUtils.isEmpty(phone)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("appName", "JYKT_TV");
                    params.put("sendType", "bind");
                    params.put("phone", phone);
                    viewModule.sendCode(params);
                    getCode.start();
                }
                break;
            case R.id.next_bt:
                submitCode();
                break;
            case R.id.no_code_bt:
                //联系客服
                new ContactCustomerDialogFragment().show(getChildFragmentManager(), "ContactCustomerDialogFragment");
                break;
        }
    }

    private void submitCode() {
        // Trimming makes whitespace-only input count as empty, and " 1234 " is sent as "1234". The
        // number sent is the one read in initViews.
        smsCode = loginEdPsd.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("验证码不能为空", 0);
        } else {
            viewModule.bindPhone(phone, smsCode);

        }
    }
}
