package com.lordalia.xiaoy.ui.widget;

import com.xy51.libcommon.entity.video.VideoBean;

/**
 * Interface for Views that can be bound to an video.
 */
public interface VideoBindable {

    /**
     * Implemented by views that show one video and open its details.
     */
    void bindVideo(VideoBean video);
}
