/*
 * Has the same code and message as PrePay, with data typed as PrePay.Data, so the order state is
 * read through getData().getPayStatus().
 */
package com.xy51.libcommon.entity.pay;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The pay gateway's state of an order: payStatus "SUCCESS" once paid.
 */
@Keep
public class PayResult implements Serializable {
    private int code;
    private String message;
    private PrePay.Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PrePay.Data getData() {
        return data;
    }
}
