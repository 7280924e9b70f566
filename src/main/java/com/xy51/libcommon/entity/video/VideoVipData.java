/*
 * Membership status and its end time as text; only endTime has a setter, so vipFlag keeps the
 * value it was read with.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class VideoVipData implements Serializable {
    private int vipFlag; // 1 会员
    private String endTime; // yyyy-MM-dd HH:mm:ss

    public int getVipFlag() {
        return vipFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
