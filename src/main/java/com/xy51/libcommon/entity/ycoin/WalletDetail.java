package com.xy51.libcommon.entity.ycoin;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class WalletDetail implements Serializable {
    private String productName;
    private String amount;
    private String createTime;


    /**
     * What the Y-coins were spent on.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Y-coins spent.
     */
    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
