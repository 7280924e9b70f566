// Stand-in for LeTV's com.letv.tvos.intermodal.LeIntermodalSdk (a vendor jar, not on Maven Central).
// pay is billing: it answers unpaid (onLePayFailure) unless a test has called setPaidForTest(true).
package com.letv.tvos.intermodal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.letv.tvos.intermodal.pay.listener.LePayListener;

public final class LeIntermodalSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String appId;
    private static boolean paidForTest;

    private LeIntermodalSdk() {
    }

    public static void init(Context context, String id, String appKey, String appSecret) {
        appId = id;
    }

    /** For tests only: makes the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void pay(String goodsId, String goodsName, String price, String orderId, String extra,
            final LePayListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    listener.onLePayFailure(-1, "sdk not initialised");
                } else if (paidForTest) {
                    listener.onLePaySuccess();
                } else {
                    listener.onLePayFailure(-2, "not paid");
                }
            }
        });
    }
}
