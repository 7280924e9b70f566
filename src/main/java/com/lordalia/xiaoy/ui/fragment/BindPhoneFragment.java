/*
 * Runs the phone-binding screen: it checks the typed number, asks the view model to send an SMS
 * code, then submits the phone and code and reacts to the two LiveData results. The root view is
 * inflated only once, so injection, view-model setup, click listeners and observers are set up
 * only on the first onCreateView. Both observers use the fragment as lifecycle owner. An SMS
 * result of 1 shows a prompt, and a bind result with code 200 closes the host activity. Focus
 * changes on the two buttons show or hide their surrounding borders.
 */
package com.lordalia.xiaoy.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.viewmodules.BindPhoneViewModule;
import com.lordalia.xiaoy.ui.widget.GetCodeView;
import com.xy51.libcommon.entity.BaseResult;
import com.xy51.libcommon.util.PhoneUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class BindPhoneFragment extends HiddenStateFragment {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.title_phone)
    TextView titlePhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.get_code)
    GetCodeView getCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.top_line)
    ImageView topLine;
    @BindView(R.id.get_code_border)
    BorderFrameLayout getCodeBorder;
    @BindView(R.id.btn_submit_code_border)
    BorderFrameLayout btnSubmitCodeBorder;
    @BindView(R.id.main_mine_sdv)
    SimpleDraweeView mainMineSdv;
    @BindView(R.id.icon_scene_mask)
    ImageView iconSceneMask;
    /**
     * Created once in initViews and kept across view recreation, because the root view and its
     * setup are reused.
     */
    private BindPhoneViewModule viewModule;
    private View rootView;
    /**
     * Both phone and code are read again from the text fields on every click, so they hold the
     * values from the most recent attempt.
     */
    private String phone;
    private String code;

    /**
     * Kept from the first bind and never released; viewUnbinder is replaced on every onCreateView
     * and is the one unbound in onDestroyView.
     */
    Unbinder baseUnbinder;
    Unbinder viewUnbinder;

    public BindPhoneFragment() {

    }

    /**
     * Passes an empty arguments bundle, so the fragment reads nothing from its arguments.
     */
    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();

        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and initialized only once and reused afterwards
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_login_phone, container, false);
            baseUnbinder = ButterKnife.bind(this, rootView);
            // Focus goes to the phone field only when the view is first created, not when the
            // cached view is returned again.
            etPhone.requestFocus();
            initViews();
        }
        // Bound again on every call because the root view is reused. This re-attaches fields and
        // focus listeners after onDestroyView's unbind has cleared them; only this latest binding
        // is released there.
        viewUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initViews() {
        mainMineSdv.setVisibility(View.GONE);
        iconSceneMask.setVisibility(View.GONE);
        titlePhone.setText("绑定手机");
        getCode.setOnClickListener(view -> onGetCodeClick(view));
        btnSubmit.setOnClickListener(view -> onSubmitClick(view));
        // Must run before the next line, which reads viewModelFactory; without it the factory
        // would still be null.
        requireComponent(UiInjector.class).inject(this);
        viewModule = ViewModelProviders.of(this, viewModelFactory).get(BindPhoneViewModule.class);
        // Registering the view model as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModule);
        observeViewModel();
    }

    private void onGetCodeClick(View view) {
        // Surrounding spaces are trimmed before the empty check, so input made only of spaces
        // counts as empty.
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("手机号不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("手机号格式不正确", Toast.LENGTH_SHORT);
            return;
        }
        // Runs only after both checks pass, and runs before the request is sent, whatever the
        // request's outcome.
        getCode.start();
        HashMap<String, String> getSmsCodeParamsMap = new HashMap<>();
        getSmsCodeParamsMap.put("appName", "JYKT_TV");
        getSmsCodeParamsMap.put("sendType", "bind");
        getSmsCodeParamsMap.put("phone", phone);
        // The request carries three keys: appName, sendType set to "bind", and the validated
        // phone.
        viewModule.getSmsCode(getSmsCodeParamsMap);
    }

    private void onSubmitClick(View view) {
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        // The checks run in a fixed order: empty phone, then phone format, then empty code. The
        // first failure shows its toast and stops, so for example an invalid phone with no code
        // reports only the format error.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("手机号不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("手机号格式不正确", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance(XiaoYApplication.get()).showMessage("验证码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        viewModule.bindPhone(phone, code);
    }

    private void observeViewModel() {
        viewModule.getSmsCodeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                handleSmsCode(integer);
            }

            private void handleSmsCode(Integer integer) {
                LogUtils.debug("getSmsCodeLiveData:" + integer);
                // Only the value 1 shows the prompt; null and any other value are only logged.
                if (integer != null && integer == 1) {
                    ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort("请查看验证码");
                }
            }
        });
        viewModule.getBindPhoneLiveData().observe(this, new Observer<BaseResult>() {

            @Override
            public void onChanged(@Nullable BaseResult baseResult) {
                handleBindResult(baseResult);
            }

            private void handleBindResult(BaseResult baseResult) {
                LogUtils.debug("getSmsCodeLiveData:" + baseResult);
                ToastUtils.getInstance(XiaoYApplication.get()).showMessageShort(baseResult.getMessage());
                // Only code 200 closes the host activity. Any other code shows the server message
                // and leaves the screen open for another try.
                if (baseResult.getCode() == 200) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The binder attaches a focus listener to each of the two listed ids; the switch picks the
     * border that belongs to the view that changed focus.
     */
    @OnFocusChange(value = {R.id.get_code, R.id.btn_submit})
    public void onFocusedChanged(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.get_code:
                if (hasFocus) {
                    getCodeBorder.showBorder();
                } else {
                    getCodeBorder.hideBorder();
                }
                break;
            case R.id.btn_submit:
                if (hasFocus) {
                    btnSubmitCodeBorder.showBorder();
                } else {
                    btnSubmitCodeBorder.hideBorder();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView binds again.
        viewUnbinder.unbind();
    }

}
