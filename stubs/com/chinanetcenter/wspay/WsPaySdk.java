// Stand-in for Wangsu's com.chinanetcenter.wspay.WsPaySdk (a vendor jar, not on Maven Central), billing:
// pay answers unpaid (onFail) unless a test has called setPaidForTest(true).
package com.chinanetcenter.wspay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WsPaySdk {
    private static final WsPaySdk INSTANCE = new WsPaySdk();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean paidForTest;
    private boolean initialised;

    private WsPaySdk() {
    }

    public static WsPaySdk getInstance() {
        return INSTANCE;
    }

    /** For tests only: makes the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void init(Context context, int mode, String appKey) {
        initialised = true;
    }

    public void pay(Context context, final WsPayOrder order, final WsPayOrderCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!initialised || order.getSellerOrderCode() == null) {
                    callback.onFail(-1, "bad order");
                } else if (paidForTest) {
                    callback.onSuccess(order.getSellerOrderCode());
                } else {
                    callback.onFail(-2, "not paid");
                }
            }
        });
    }
}
