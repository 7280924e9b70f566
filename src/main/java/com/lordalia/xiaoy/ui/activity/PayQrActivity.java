/*
 * Shows a QR code for paying one order, then polls the order's state until it is paid. onCreate
 * reads the PayInfo and pay type from the intent, connects the view model's two LiveData streams
 * to onPrePay and onPayResult, and requests the pre-pay code. Each unpaid answer posts a single
 * delayed query on the handler, and the handler is cleared before each post, so at most one query
 * is ever pending. onPaid and onDestroy both clear the handler, which ends the polling.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.QrCodeUtils;
import com.lordalia.xiaoy.moduler.Utils.ToastUtils;
import com.lordalia.xiaoy.ui.viewmodules.PayViewModule;
import com.xy51.libcommon.entity.pay.PayInfo;
import com.xy51.libcommon.entity.pay.PayResult;
import com.xy51.libcommon.entity.pay.PrePay;
import com.xy51.libcommon.event.VideoBuyEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 扫码支付：asks the app's pay gateway for the order's code (prePay), shows it as a QR code and asks
 * for the order's state every 3 s. Unpaid, the order stays open; once the gateway answers it paid,
 * VideoBuyEvent goes out and the screen closes with RESULT_OK.
 */
public class PayQrActivity extends BaseActivity {
    /**
     * Intent extra key for the pay type; the order itself travels under PayMainActivity.PAY_INFO.
     */
    public static final String PAY_TYPE = "payType";
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    /**
     * Delay in milliseconds between state queries, so the order is queried once every 3 s while
     * unpaid.
     */
    private static final long QUERY_INTERVAL = 3000;
    /**
     * Both the pre-pay answer and the query answer must carry exactly this status to count as
     * paid; the comparison is case-sensitive.
     */
    private static final String PAID = "SUCCESS";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    PayViewModule viewModel;

    private PayInfo payInfo;
    private int payType;
    private ImageView qrImage;
    private TextView stateText;
    /**
     * Created during field initialisation on the main thread, so the delayed query runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * The caller gets RESULT_OK under requestCode only when payment has been confirmed.
     */
    public static void go(Activity activity, PayInfo payInfo, int payType, int requestCode) {
        Intent intent = new Intent(activity, PayQrActivity.class);
        intent.putExtra(PayMainActivity.PAY_INFO, payInfo);
        intent.putExtra(PAY_TYPE, payType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payInfo = (PayInfo) getIntent().getSerializableExtra(PayMainActivity.PAY_INFO);
        // A missing extra falls back to WeChat, which then also picks the WeChat title and logo.
        payType = getIntent().getIntExtra(PAY_TYPE, PAY_TYPE_WECHAT);
        // Without an order there is nothing to pay, so the screen closes before any layout or view
        // model is set up.
        if (payInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_pay_qr);
        qrImage = (ImageView) findViewById(R.id.img_pay_qr);
        stateText = (TextView) findViewById(R.id.tv_pay_qr_state);
        ((TextView) findViewById(R.id.tv_pay_qr_title)).setText(payType == PAY_TYPE_ALIPAY ? "请使用支付宝扫码支付" : "请使用微信扫码支付");
        ((TextView) findViewById(R.id.tv_pay_qr_amount)).setText(payInfo.getBody() + "  " + VipCenterActivity.div(String.valueOf(payInfo.getCashFee())) + "元");
        stateText.setText("正在获取支付二维码…");

        // Injection must run before ViewModelProviders.of, which needs viewModelFactory.
        getComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayViewModule.class);
        getLifecycle().addObserver(viewModel);
        viewModel.getPrePay().observe(this, this::onPrePay);
        viewModel.getPayResult().observe(this, this::onPayResult);
        // Both observers are in place before the request goes out; its answer arrives in onPrePay.
        viewModel.prePay(payInfo, payType);
    }

    private void onPrePay(PrePay prePay) {
        // No answer, a code other than 200, no data or an empty code URL all count as failure.
        // Polling never starts in that case, so the screen stays on the error text.
        if (prePay == null || prePay.getCode() != 200 || prePay.getData() == null || TextUtils.isEmpty(prePay.getData().getCodeUrl())) {
            // The server's message is preferred; the fixed text is used only when the server sent
            // none.
            stateText.setText(prePay == null || TextUtils.isEmpty(prePay.getMessage()) ? "获取支付二维码失败，请稍后重试" : prePay.getMessage());
            return;
        }
        try {
            int logo = payType == PAY_TYPE_ALIPAY ? R.drawable.pay_icon_ali : R.drawable.pay_icon_wechat;
            // The code is drawn 200 dp square, with a 24 by 24 dp logo of the chosen wallet.
            qrImage.setImageBitmap(QrCodeUtils.createQrCode(prePay.getData().getCodeUrl(), AutoSizeUtils.dp2px(this, 200),
                    QrCodeUtils.loadScaledBitmap(getResources(), logo, AutoSizeUtils.dp2px(this, 24), AutoSizeUtils.dp2px(this, 24))));
        } catch (WriterException e) {
            // An encoding failure leaves the image empty, but the order's state is still checked
            // below.
            e.printStackTrace();
        }
        // The order can already be paid when its code is fetched; the screen then finishes at once
        // instead of polling.
        if (PAID.equals(prePay.getData().getPayStatus())) {
            onPaid();
        } else {
            stateText.setText("等待支付…");
            scheduleQuery();
        }
    }

    /**
     * Any answer other than paid, including null or missing data, schedules another query. Polling
     * therefore goes on until the order is paid or the screen is destroyed.
     */
    private void onPayResult(PayResult result) {
        if (result != null && result.getData() != null && PAID.equals(result.getData().getPayStatus())) {
            onPaid();
        } else {
            scheduleQuery();
        }
    }

    private void scheduleQuery() {
        // Clearing first keeps at most one query pending, even if answers arrive twice.
        handler.removeCallbacksAndMessages(null);
        // Queries by the order id from the intent; the answer comes back through onPayResult.
        handler.postDelayed(() -> viewModel.queryPayResult(payInfo.getOrderId()), QUERY_INTERVAL);
    }

    private void onPaid() {
        // Stops polling before finishing, so no query fires after the result is set.
        handler.removeCallbacksAndMessages(null);
        stateText.setText("支付成功");
        ToastUtils.getInstance(this).showMessageShort("支付成功");
        // Tells subscribers of VideoBuyEvent about the purchase, before the caller receives
        // RESULT_OK.
        EventBus.getDefault().post(new VideoBuyEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a query still pending when the screen closes without payment, for example when the
        // user backs out.
        handler.removeCallbacksAndMessages(null);
    }
}
