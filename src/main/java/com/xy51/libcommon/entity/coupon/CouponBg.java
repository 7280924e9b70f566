/*
 * Coupon background entry that pairs a game name with an image URL string.
 */
package com.xy51.libcommon.entity.coupon;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class CouponBg implements Serializable {
    private String gameName;
    private String imgUrl;

    public String getGameName() {
        return gameName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
