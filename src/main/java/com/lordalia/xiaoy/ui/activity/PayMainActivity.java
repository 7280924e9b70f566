/*
 * go() starts the screen with the order as a Serializable extra and remembers the calling context
 * in a static weak reference. onCreate reads the order back; each pay button starts PayQrActivity
 * for a result under REQUEST_PAY. When RESULT_OK comes back, the type of the remembered caller
 * decides what to close or reopen before this screen finishes.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kt720.edu.R;
import com.xy51.libcommon.entity.pay.PayInfo;

import java.lang.ref.WeakReference;

/**
 * 默认支付：shows what the order is and what it costs, and lets the user choose how to pay (WeChat
 * or Alipay). The chosen way opens PayQrActivity; once it reports the order paid, this screen closes
 * too, and so does the screen that asked for the payment (the buy page), as the other providers close
 * theirs. A paid recharge instead brings the Y-coin list back with its refresh flag.
 */
public class PayMainActivity extends BaseActivity implements View.OnClickListener {
    public static final String PAY_INFO = "payInfo";
    /**
     * The request code matched in onActivityResult; any other code, or a result other than
     * RESULT_OK, leaves the screen open.
     */
    private static final int REQUEST_PAY = 1;
    // The screen that asked for the payment last.
    private static WeakReference<Context> payer = new WeakReference<>(null);

    private PayInfo payInfo;

    public static void go(Context context, PayInfo payInfo) {
        Intent intent = new Intent();
        intent.putExtra(PAY_INFO, payInfo);
        intent.setClass(context, PayMainActivity.class);
        context.startActivity(intent);
        // Weak, so a closed caller can be collected. It is set after startActivity, and each go()
        // overwrites the earlier caller.
        payer = new WeakReference<>(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payInfo = (PayInfo) getIntent().getSerializableExtra(PAY_INFO);
        // Without the extra there is nothing to show, so the screen closes before setting its
        // layout.
        if (payInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_pay_main);
        ((TextView) findViewById(R.id.tv_pay_body)).setText("商品：" + payInfo.getBody());
        ((TextView) findViewById(R.id.tv_pay_amount)).setText("支付金额：" + VipCenterActivity.div(String.valueOf(payInfo.getCashFee())) + "元");
        ((TextView) findViewById(R.id.tv_pay_order)).setText("订单号：" + payInfo.getOrderId());
        findViewById(R.id.btn_pay_wechat).setOnClickListener(this);
        findViewById(R.id.btn_pay_alipay).setOnClickListener(this);
        findViewById(R.id.btn_pay_wechat).requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Any button other than Alipay counts as WeChat; both buttons share this listener.
        int payType = v.getId() == R.id.btn_pay_alipay ? PayQrActivity.PAY_TYPE_ALIPAY : PayQrActivity.PAY_TYPE_WECHAT;
        PayQrActivity.go(this, payInfo, payType, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            // A YCoinListActivity caller is reopened with the refresh flag true. If the caller has
            // already been collected, get() returns null, which matches neither check, so only
            // this screen closes.
            if (payer.get() instanceof YCoinListActivity) {
                YCoinListActivity.go(this, true);
            } else if (payer.get() instanceof Activity) {
                ((Activity) payer.get()).finish();
            }
            // Runs after every successful payment, whichever branch ran above.
            finish();
        }
    }
}
