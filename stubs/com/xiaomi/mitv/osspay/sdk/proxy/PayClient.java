// Stand-in for the Xiaomi MiTV OSS pay client in com.xiaomi.mitv.osspay.sdk (a vendor jar, not on Maven
// Central; the tree had it only under mangled names, this stand-in names it PayClient). Billing: an
// order answers unpaid (onFailed) unless a test has called setPaidForTest(true).
package com.xiaomi.mitv.osspay.sdk.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.mitv.osspay.sdk.data.PaymentResult;

public final class PayClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PayClient instance;
    private static boolean paidForTest;
    private boolean debug;

    private PayClient() {
    }

    public static synchronized PayClient getInstance(Context context) {
        if (instance == null) {
            instance = new PayClient();
        }
        return instance;
    }

    /** For tests only: makes the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Whether the TV's pay service can take orders. */
    public boolean isPayServiceSupported() {
        return true;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void createOrderAndPay(long appId, final String orderId, String orderName, long feeFen,
            String productDesc, String extra, final PayCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (paidForTest) {
                    callback.onSuccess(new PaymentResult(orderId));
                } else {
                    callback.onFailed(-1, debug ? "not paid (debug)" : "not paid");
                }
            }
        });
    }
}
