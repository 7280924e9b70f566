/*
 * Play record built from a video id, an episode id and an episode flag, with the account added
 * afterwards through setAccount.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：播放记录，整体转成 JSON 后上传
 */
@Keep
public class VideoCollectBean implements Serializable {
    /**
     * Stays null unless setAccount runs, because the constructor does not take it.
     */
    private String account;
    private String videoId;
    private String episodeId;
    private int episodeFlag;

    public VideoCollectBean(String videoId, String episodeId, int episodeFlag) {
        this.videoId = videoId;
        this.episodeId = episodeId;
        this.episodeFlag = episodeFlag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVideoId() {
        return videoId;
    }
}
