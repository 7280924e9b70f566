/*
 * Wraps one VideoBean under videoDetailInfo, read through its getter.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：视频详情
 */
@Keep
public class VideoDetailInfo implements Serializable {
    private VideoBean videoDetailInfo;

    public VideoBean getVideoDetailInfo() {
        return videoDetailInfo;
    }

    @Override
    public String toString() {
        // Prints only the wrapped bean's id, or null when there is no bean, instead of the whole
        // VideoBean.
        return "VideoDetailInfo{videoDetailInfo=" + (videoDetailInfo == null ? null : videoDetailInfo.getId()) + "}";
    }
}
