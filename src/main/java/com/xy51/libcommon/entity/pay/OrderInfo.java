/*
 * Read-only order record holding a trade number, body text, a cash fee, a goods id and a notify
 * URL.
 */
package com.xy51.libcommon.entity.pay;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A fund order (Y-coin recharge) as the server created it.
 */
@Keep
public class OrderInfo implements Serializable {
    private String xiaoy_trade_no;
    private String body;
    /**
     * A double, so amounts such as 0.1 are not exact; round the value before showing or comparing
     * it.
     */
    private double cashFee;
    private String goods_id;
    private String notifyUrl;

    public String getXiaoy_trade_no() {
        return xiaoy_trade_no;
    }

    public String getBody() {
        return body;
    }

    public double getCashFee() {
        return cashFee;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
