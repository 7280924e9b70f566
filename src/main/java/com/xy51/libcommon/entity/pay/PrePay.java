/*
 * Pre-pay response envelope holding a code, a message and a Data block that it shares with
 * PayResult.
 */
package com.xy51.libcommon.entity.pay;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The pay gateway's answer to a pre-pay: the code to scan for the order.
 */
@Keep
public class PrePay implements Serializable {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Shared by PrePay and PayResult, so changing a field here changes both responses; codeUrl
     * holds the code to scan, and any field can be null.
     */
    @Keep
    public static class Data implements Serializable {
        private String orderId;
        private String payStatus;
        private String codeUrl;

        public String getOrderId() {
            return orderId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getCodeUrl() {
            return codeUrl;
        }
    }
}
