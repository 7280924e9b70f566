/*
 * Wraps a VideoBean list read by reflection; the getter hands out the stored list itself, or null
 * when absent.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class VideoTopicList implements Serializable {
    private List<VideoBean> videoListInfo;

    public List<VideoBean> getVideoListInfo() {
        return videoListInfo;
    }
}
