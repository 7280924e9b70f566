/*
 * Feedback screen that shows a QR code for a web feedback form, filled with app and device
 * details, and lets the user type feedback and submit it through the injected presenter. onCreate
 * injects dependencies and attaches this view to the presenter. It then loads device info before
 * building the QR query, so Build values replace the field defaults, and after that wires views
 * and listeners. Submit builds a signed parameter map in getPostParams and hands it to the
 * presenter. Results come back through the FeedbackView callbacks, mainly renderPostResult, and
 * the presenter is detached in onDestroy.
 */
package com.lordalia.xiaoy.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.kt720.edu.R;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.FeedbackAdapter;
import com.lordalia.xiaoy.moduler.Utils.ParamSigner;
import com.lordalia.xiaoy.moduler.Utils.SignBuilder;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.moduler.Utils.PhoneState;
import com.lordalia.xiaoy.moduler.Utils.QrCodeUtils;
import com.lordalia.xiaoy.revised.utils.NetUtils;
import com.lordalia.xiaoy.ui.view.FeedbackView;
import com.lordalia.xiaoy.ui.presenter.FeedBackPresenter;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.feedback.Feedback;
import com.xy51.libcommon.entity.feedback.FeedbackResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FeedBackActivity extends BaseActivity implements FeedbackView {
    @Inject
    FeedBackPresenter feedbackPresenter;
    private EditText feedbackEdit;
    FeedbackAdapter feedbackAdapter;
    /**
     * Read only in renderPostResult: while false, a successful post appends the sent text to the
     * list as a local entry.
     */
    private boolean hasHistory;
    private String appId = "1";
    private String versionName = XiaoYApplication.getVersionName();
    private String channelName = XiaoYApplication.getChannelName();
    private String osVersion = "" + Build.VERSION.SDK_INT;
    /**
     * The model with spaces turned into underscores, or "test" when that is empty; loadDeviceInfo
     * replaces this value before the QR URL is built.
     */
    private String deviceModel = TextUtils.isEmpty(PhoneState.getPhoneModel().replaceAll(" ", "_")) ? "test" : PhoneState.getPhoneModel().replaceAll(" ", "_");
    private String vendor = Build.MANUFACTURER;
    private RelativeLayout editLayout;
    private Button submitButton;
    private Button clearButton;
    private BorderFrameLayout submitBorder;
    private BorderFrameLayout clearBorder;
    private ImageView qrImageView;
    private TextView tipView;
    private TextView descriptionView;
    /**
     * Set by getPostParams on each submit and read later by renderPostResult, so the appended list
     * entry shows the text that was actually sent.
     */
    private String encodedContent;//内容转码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(
                R.layout.activity_feedback_new);
        versionName = XiaoYApplication.getVersionName();
        feedbackPresenter.attachView(this);
        // Must run before initViews, because initViews puts deviceModel, vendor and osVersion into
        // the QR query string; swapping the order would encode the field defaults instead.
        loadDeviceInfo();
        initViews();
        bindListeners();
        initData();
    }

    private void loadDeviceInfo() {
        // The raw Build.MODEL is used here, so unlike the field default, spaces are not replaced
        // with underscores.
        deviceModel = Build.MODEL;
        vendor = Build.BRAND;
        osVersion = NetUtils.getOsVersion();
    }

    private void initViews() {
        submitBorder = findViewById(R.id.border_submit);
        clearBorder = findViewById(R.id.border_clear)
        ;
        qrImageView = findViewById(R.id.iv_dimension);
        tipView = findViewById(R.id.tv_tip);
        descriptionView = findViewById(R.id.tvDescription);
        editLayout = findViewById(R.id.rlEdit);
        feedbackEdit = findViewById(R.id.et_feedback);
        submitButton = findViewById(R.id.btn_submit);
        clearButton = findViewById(R.id.btn_clean);
        RecyclerView feedbackList = findViewById(R.id.rv_feedback);
        feedbackList.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedbackAdapter(this, new ArrayList<>());
        feedbackList.setAdapter(feedbackAdapter);
        // The values are concatenated without URL encoding, so a model or vendor containing spaces
        // or '&' goes into the query as is.
        String qrUrl = "http://www.feedback.example:8888/wap/feedback.html?" +
                "appId=" +
                appId
                + "&ver=" +
                versionName +
                "&channel=" +
                channelName +
                "&os=" +
                osVersion +
                "&md=" +
                deviceModel +
                "&vendor=" + vendor;
        showQrCode(qrImageView, qrUrl);
    }

    private void showQrCode(ImageView imageView, String content) {
        try {
            // The code is drawn 82 dp square with a 10 by 10 dp logo, converted to pixels for the
            // screen density; on a WriterException the ImageView keeps whatever it showed before.
            Bitmap bitmap = QrCodeUtils.createQrCode(content, AutoSizeUtils.dp2px(this, 82), QrCodeUtils.loadLogo(getResources(), R.mipmap.icon_xiaoy_phone, AutoSizeUtils.dp2px(this, 10), AutoSizeUtils.dp2px(this, 10)));
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the focus border only around the focused button; the edit field also gets this
     * listener but matches neither branch, so its focus changes leave both borders alone.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view == submitButton) {
                if (hasFocus) {
                    submitBorder.showBorder();
                } else {
                    submitBorder.hideBorder();
                }
            } else if (view == clearButton) {
                if (hasFocus) {
                    clearBorder.showBorder();
                } else {
                    clearBorder.hideBorder();
                }
            }
        }
    };

    private void bindListeners() {
        feedbackEdit.setOnFocusChangeListener(focusListener);
        submitButton.setOnClickListener(submitListener);
        clearButton.setOnClickListener(clearListener);
        submitButton.setOnFocusChangeListener(focusListener);
        clearButton.setOnFocusChangeListener(focusListener);
    }

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Analytics.onEvent(FeedBackActivity.this, "feedback_submit");
            // Only a truly empty field is rejected; text made only of spaces passes and is
            // submitted.
            if (TextUtils.isEmpty(feedbackEdit.getText().toString())) {
                ToastUtils.getInstance(getApplicationContext()).showMessageShort("请输入反馈信息");
            } else {
                submitFeedback();
            }
        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            feedbackEdit.setText("");
            Analytics.onEvent(FeedBackActivity.this, "feedback_del");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter stops calling back into a destroyed
        // activity.
        feedbackPresenter.detachView();
    }

    private void submitFeedback() {
        feedbackPresenter.postFeedback(getPostParams());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public Context getContext() {
        return this;
    }


    public void renderPageResult(FeedbackResult feedbacks) {
    }

    @Override
    public void renderPostResult(String result) {
        // Clearing the field, the toast, the analytics event and RESULT_OK happen for any reply;
        // only the list update below depends on the reply text.
        feedbackEdit.setText("");
        ToastUtils.getInstance(getApplicationContext()).showMessageShort("亲~我们工作人员会火速处理，谢谢你的反馈！");
        Analytics.onEvent(FeedBackActivity.this, "feedback_successs_count");
        setResult(RESULT_OK);
        // A reply containing "success" adds a type-0 entry holding encodedContent, which
        // getPostParams set during the submit that led here.
        if (result.contains("success") && !hasHistory) {
            Feedback feedback = new Feedback();
            feedback.setFeedBackType(0);
            feedback.setContent(encodedContent);
            feedbackAdapter.getFeedbacks().add(feedback);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    public void renderFeedbackHistory(FeedbackResult result) {

    }


    @Override
    public void showError() {

    }


    /**
     * Builds the request map: imei and content go through ParamSigner.encode. The sign is computed
     * over those two entries before "sign" itself is added, so the signature never covers its own
     * value. If buildSign throws IllegalAccessException, sign stays null and is still put under
     * "sign".
     */
    public HashMap<String, String> getPostParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", ParamSigner.encode(AppConstants.defaultText));
        params.put("content", ParamSigner.encode(feedbackEdit.getText().toString()));
        try {
            // This URL-encoded copy is for the local list entry, not for the request; on failure
            // encodedContent keeps its previous value.
            encodedContent = URLEncoder.encode(feedbackEdit.getText().toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String sign = null;
        try {
            sign = SignBuilder.buildSign(params);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        return params;
    }

    @Override
    public void showLoading() {
        // Without a network neither the dialog nor the disable happens, so the submit button stays
        // clickable.
        if (NetUtils.isNetworkAvailable()) {
            showLoadingDialog();
            submitButton.setClickable(false);
        }
    }

    @Override
    public void hideLoading() {
        // Re-enables submit unconditionally, which also undoes the disable from showLoading, so
        // only one post can be in flight between the two calls.
        dismissLoadingDialog();
        submitButton.setClickable(true);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    private void initData() {

    }
}
