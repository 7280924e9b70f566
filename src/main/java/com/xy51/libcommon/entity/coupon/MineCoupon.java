/*
 * One of the user's coupons, with an amount, an availability flag, several strings ready to show
 * and a list of rule memos; every value is kept as a string as received, so no parsing or
 * formatting happens here.
 */
package com.xy51.libcommon.entity.coupon;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MineCoupon implements Serializable {
    /**
     * This field is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String couponAmount;
    private String couponFlag; // "Y" 可用
    private String couponFlagStr;
    private String distanceDaysStr;
    private String effectEndStr;
    private String useGameStr;
    /**
     * Null when absent, and each entry carries one rule line in ruleMemo.
     */
    private List<MemosBean> memos;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponFlag() {
        return couponFlag;
    }

    public String getCouponFlagStr() {
        return couponFlagStr;
    }

    public String getDistanceDaysStr() {
        return distanceDaysStr;
    }

    public String getEffectEndStr() {
        return effectEndStr;
    }

    public String getUseGameStr() {
        return useGameStr;
    }

    public List<MemosBean> getMemos() {
        return memos;
    }

    @Keep
    public static class MemosBean implements Serializable {
        private String ruleMemo;

        public String getRuleMemo() {
            return ruleMemo;
        }
    }
}
