/*
 * Wraps a single VideoVipData under vUserInfo, read through getVUserInfo.
 */
package com.xy51.libcommon.entity;

import android.support.annotation.Keep;
import com.xy51.libcommon.entity.video.VideoVipData;

import java.io.Serializable;

@Keep
public class VideoUserInfo implements Serializable {
    private VideoVipData vUserInfo;

    public VideoVipData getVUserInfo() {
        return vUserInfo;
    }
}
