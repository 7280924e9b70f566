/*
 * An immutable message carrying one VideoVipData; the final reference is handed through unchanged,
 * so receivers share the sender's object.
 */
package com.xy51.libcommon.entity.video;

/**
 * Describe：会员信息已更新
 */
public class VideoVipEvent {
    private final VideoVipData videoVipData;

    public VideoVipEvent(VideoVipData videoVipData) {
        this.videoVipData = videoVipData;
    }

    public VideoVipData getVideoVipData() {
        return videoVipData;
    }
}
