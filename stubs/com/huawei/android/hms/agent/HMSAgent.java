// Stand-in for the Huawei HMS Agent's com.huawei.android.hms.agent.HMSAgent (a source kit, not on
// Maven Central). No HMS core here: connect and update checks answer at once; Pay is billing and
// answers unpaid (the user left the pay screen) unless a test has called setPaidForTest(true).
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent {
    /** HMSAgent's success code. */
    private static final int SUCCESS = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The activity is ignored and HMS Core is never reached, where the real HMSAgent
                // connects to HMS through the activity.
                handler.onConnect(application != null ? SUCCESS : -1000);
            }
        });
    }

    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The activity is ignored and SUCCESS comes without any update check, where
                // HMSAgent asks HMS to look for a newer version.
                handler.onResult(SUCCESS);
            }
        });
    }

    public static final class Pay {
        /** HMS pay status: the user left the pay screen without paying. */
        private static final int PAY_STATE_CANCEL = 30000;
        private static boolean paidForTest;

        private Pay() {
        }

        /** For tests only: makes the next payments report success (a result without the server's signature). */
        public static void setPaidForTest(boolean paid) {
            paidForTest = paid;
        }

        public static void pay(final PayReq request, final PayHandler handler) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (!paidForTest) {
                        handler.onResult(PAY_STATE_CANCEL, null);
                        return;
                    }
                    PayResultInfo result = new PayResultInfo();
                    result.setReturnCode(SUCCESS);
                    result.setRequestId(request.requestId);
                    result.setAmount(request.amount);
                    handler.onResult(SUCCESS, result);
                }
            });
        }
    }
}
