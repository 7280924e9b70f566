// Stand-in for the Xiaomi MiTV OSS pay callback (a vendor jar, not on Maven Central; mangled in the tree).
package com.xiaomi.mitv.osspay.sdk.proxy;

import com.xiaomi.mitv.osspay.sdk.data.PaymentResult;

public interface PayCallback {
    void onSuccess(PaymentResult result);

    void onFailed(int code, String message);
}
