/*
 * One Y-coin ledger entry held as three strings read by reflection; the amount stays text, so
 * callers must parse it before arithmetic, and MoneyFormatter.format(String) returns non-numeric
 * text unchanged.
 */
package com.xy51.libcommon.entity.ycoin;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class WalletDetail implements Serializable {
    private String memo;
    private String yCoin;
    private String createTime;

    /**
     * What the entry was: "充值115Y币", "兑换课程", ...
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Y-coins the entry added (positive) or spent (negative).
     */
    public String getyCoin() {
        return yCoin;
    }

    public String getCreateTime() {
        return createTime;
    }
}
