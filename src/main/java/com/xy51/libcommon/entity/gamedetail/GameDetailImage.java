/*
 * Holds one game-detail image record as a serializable bean. Every field is a String with a plain
 * get and set pair and no checks, so the upload time, display order and hide flag stay as text.
 */
package com.xy51.libcommon.entity.gamedetail;

import java.io.Serializable;

/**
 * Describe：游戏详情图片
 */
public class GameDetailImage implements Serializable {
    private String path; //	图片路径
    private String uptime; //	上传时间
    /**
     * The display order is a String, so any numeric ordering needs the caller to parse it first;
     * comparing the raw strings orders them by characters, so "10" sorts before "9".
     */
    private String displayOrder; //	显示顺序
    private String ifHide; //是否隐藏

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getIfHide() {
        return ifHide;
    }

    public void setIfHide(String ifHide) {
        this.ifHide = ifHide;
    }
}
