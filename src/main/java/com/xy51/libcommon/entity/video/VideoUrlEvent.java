/*
 * An immutable message pairing a focus flag with the SmallVideoBean it concerns; both fields are
 * final and set once, so receivers see exactly what the sender passed.
 */
package com.xy51.libcommon.entity.video;

/**
 * Describe：首页推荐视频获得或失去焦点
 */
public class VideoUrlEvent {
    private final boolean gainFocus;
    private final SmallVideoBean smallVideoBean;

    public VideoUrlEvent(boolean gainFocus, SmallVideoBean smallVideoBean) {
        this.gainFocus = gainFocus;
        this.smallVideoBean = smallVideoBean;
    }

    public boolean isGainFocus() {
        return gainFocus;
    }

    public SmallVideoBean getSmallVideoBean() {
        return smallVideoBean;
    }
}
