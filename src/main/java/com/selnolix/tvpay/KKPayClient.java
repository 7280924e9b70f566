/*
 * Starts a payment and decodes its outcome. pay fills the order request with the Android ID and
 * the Wi-Fi MAC, serializes the whole builder to JSON as an intent extra and opens PayActivity for
 * a result. The caller then passes its onActivityResult arguments to a KKPayResult subclass, whose
 * constructor calls exactly one callback.
 */
package com.selnolix.tvpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selnolix.tvpay.data.bean.builder.SelnolixPayOrderBuilder;
import com.selnolix.tvpay.pay.PayActivity;
import com.selnolix.tvpay.utils.LogUtil;

/**
 * TV支付入口：补上设备信息后打开支付界面，结果回到调用者的onActivityResult，由KKPayResult解析。
 */
public class KKPayClient {
    /**
     * KKPayResult only logs the request code, so the caller has to check it matches before
     * building a result.
     */
    public static final int REQUEST_CODE = 0x4B50;
    public static final String EXTRA_ORDER_INFO = "com.selnolix.tvpay.OrderInfo";

    private final Context context;

    public KKPayClient(Context context) {
        // Keeps the application context, so the client doesn't hold on to the calling activity.
        this.context = context.getApplicationContext();
    }

    public void pay(Activity activity, SelnolixPayOrderBuilder builder) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        builder.getRequest().setAndroidId(androidId);
        builder.getRequest().setDeviceId(androidId);
        builder.getRequest().setWifi_mac(wifiMac());
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(EXTRA_ORDER_INFO, new Gson().toJson(builder));
        // PayActivity ends its process on close unless it runs in the caller's process.
        intent.putExtra("pid", android.os.Process.myPid());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private String wifiMac() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Null when the Wi-Fi service or its connection info is missing, or when reading it
            // throws a RuntimeException.
            return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        } catch (RuntimeException e) {
            LogUtil.log("KKPayClient", e.toString());
            return null;
        }
    }

    /**
     * 支付结果。Reads the ret_code that PayActivity returns ("0" paid, "265015" cancelled, anything
     * else or no result at all failed) and calls the matching method from the constructor.
     */
    public static abstract class KKPayResult {

        /**
         * Callbacks run inside this constructor, before a subclass's own field initializers.
         * Example: the user backs out and PayActivity returns no data, so code is null and
         * onPayFailure runs with both arguments null.
         */
        public KKPayResult(int requestCode, int resultCode, Intent data) {
            String code = data == null ? null : data.getStringExtra("ret_code");
            String outTradeNo = null;
            String vendor = null;
            if (data != null) {
                // Gson returns null for a missing extra, which leaves outTradeNo null.
                SelnolixPayOrderBuilder builder = new Gson().fromJson(data.getStringExtra(EXTRA_ORDER_INFO), SelnolixPayOrderBuilder.class);
                outTradeNo = builder == null ? null : builder.getRequest().getCpOrderId();
                vendor = data.getStringExtra("vendor");
            }
            LogUtil.info("KKPayResult", requestCode + " " + resultCode + " " + code);
            if ("0".equals(code)) {
                onPaySucceed(outTradeNo, vendor);
            } else if ("265015".equals(code)) {
                onPayCancel(outTradeNo, vendor);
            } else {
                onPayFailure(outTradeNo, vendor);
            }
        }

        public abstract void onPaySucceed(String outTradeNo, String vendor);

        public abstract void onPayFailure(String outTradeNo, String vendor);

        public abstract void onPayCancel(String outTradeNo, String vendor);
    }
}
