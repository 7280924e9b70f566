// Stand-in for HMS's com.huawei.hms.support.api.pay.PayResultInfo (not on Maven Central): the result of
// a payment; the pay server's signature (none from the stand-in) proves it.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private int returnCode;
    private String amount;
    private String requestId;
    /**
     * There is no setSign here, so sign stays null, unlike HMS's PayResultInfo.
     */
    private String sign;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSign() {
        return sign;
    }
}
