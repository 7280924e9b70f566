/*
 * Carries a play or pause request whose type is fixed at construction; startPlay is 2 and
 * pausePlay is 1, and both are mutable statics.
 */
package com.xy51.libcommon.entity.video;

import java.io.Serializable;

public class VideoPauseEvent implements Serializable {
    public static int startPlay=2;
    public static int pausePlay=1;
    private int type;

    public VideoPauseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
