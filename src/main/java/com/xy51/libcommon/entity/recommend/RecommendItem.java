/*
 * Recommendation entry that carries only an ad id string, read through getAdId.
 */
package com.xy51.libcommon.entity.recommend;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class RecommendItem implements Serializable {
    private String adId;

    public String getAdId() {
        return adId;
    }
}
