/*
 * Describes one video episode: its id, URL, remark, episode number and two access codes, charge
 * and episodeFlag. The three public constants name the levels free, free for members and bought.
 * This class links them to neither field, so callers decide which value to compare against them.
 */
package com.xy51.libcommon.entity.video;

import java.io.Serializable;

/**
 * Describe：视频剧集
 */
public class VideoEpisodes implements Serializable {

    public final static int VIDEO_FREE = 0;
    public final static int VIDEO_VIP_FREE = 1;
    public final static int VIDEO_BUY = 2;

    private String id;
    /**
     * By its comment, 0 means no purchase is needed and 1 means the episode must be bought; an
     * unset value reads as 0.
     */
    private int charge; //视频是否为收费  (多集视频的第一集 ,免付费使用限制状态码1000444)  0不用购买 1购买

    private String videoUrl;
    private String videoRemarks; //视频备注
    private int currentVideoCount; //当前集数
    /**
     * By its comment, 1 means members can watch and 2 means it cannot be watched until bought;
     * these numbers match VIDEO_VIP_FREE and VIDEO_BUY.
     */
    private int episodeFlag; //是否可以观看  1：会员可看 2：未购买不可看
    public int getEpisodeFlag() {
        return episodeFlag;
    }

    public void setEpisodeFlag(int episodeFlag) {
        this.episodeFlag = episodeFlag;
    }



    public String getVideoRemarks() {
        return videoRemarks;
    }

    public void setVideoRemarks(String videoRemarks) {
        this.videoRemarks = videoRemarks;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCurrentVideoCount() {
        return currentVideoCount;
    }

    public void setCurrentVideoCount(int currentVideoCount) {
        this.currentVideoCount = currentVideoCount;
    }
}
