/*
 * One recharge option: a code, the Y-coins it gives and its price. The amounts are doubles, so
 * MoneyFormatter.format(double) turns 12.50 into 12.5 for display.
 */
package com.xy51.libcommon.entity.ycoin;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class YRechargeItem implements Serializable {
    private String code;
    private double yCoin;
    private double price;

    public String getCode() {
        return code;
    }

    /**
     * Y-coins this item gives.
     */
    public double getyCoin() {
        return yCoin;
    }

    /**
     * Price in yuan.
     */
    public double getPrice() {
        return price;
    }
}
