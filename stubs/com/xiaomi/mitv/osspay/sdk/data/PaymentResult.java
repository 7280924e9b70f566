// Stand-in for the Xiaomi MiTV OSS pay result (a vendor jar, not on Maven Central; mangled in the tree).
package com.xiaomi.mitv.osspay.sdk.data;

public class PaymentResult {
    public final String orderId;

    public PaymentResult(String orderId) {
        this.orderId = orderId;
    }
}
