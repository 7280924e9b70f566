/*
 * A mutable pair of bounds for one range of episodes; both start at 0 until set, outside the
 * 1-based range the class note gives.
 */
package com.xy51.libcommon.entity.video;

import java.io.Serializable;

/**
 * Describe：剧集分段，从 start 到 end（含），从 1 开始
 */
public class VideoTab implements Serializable {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
