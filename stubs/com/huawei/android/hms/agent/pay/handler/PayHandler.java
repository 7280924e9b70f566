// Stand-in for the HMS Agent's com.huawei.android.hms.agent.pay.handler.PayHandler (not on Maven Central).
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
    void onResult(int retCode, PayResultInfo payInfo);
}
