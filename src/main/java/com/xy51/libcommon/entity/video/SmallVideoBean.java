/*
 * Small video card with a title, a horizontal picture, a pic_url string, a drama id and an int
 * label code, all read through getters.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SmallVideoBean implements Serializable {
    private String title;
    private String horizontal_pic;
    private String pic_url; // 首页播放的视频地址
    private String video_drama_id;
    /**
     * An int code; VideoBean comments its field of the same name as 1 member, 2 free, 3 paid.
     */
    private int video_label_code;

    public String getHorizontal_pic() {
        return horizontal_pic;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getVideo_drama_id() {
        return video_drama_id;
    }

    public int getVideo_label_code() {
        return video_label_code;
    }

    public String getTitle() {
        return title;
    }
}
