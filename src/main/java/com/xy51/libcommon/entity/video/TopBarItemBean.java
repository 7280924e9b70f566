/*
 * Top-bar column entry that either comes from data or is built locally; the setters let code build
 * local columns whose icons are held as ints, while picture columns use two URLs.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：顶部栏目
 */
@Keep
public class TopBarItemBean implements Serializable {
    private String id;
    private String name;
    private boolean loacl; // 本地栏目
    private int kt_focesed; // 本地栏目图标
    private int kt_unFocesed;
    /**
     * Stays 0 unless setFlag runs, so an entry built only through the other setters is not a
     * picture column.
     */
    private int flag; // 1 图片栏目
    /**
     * The two picture URLs have getters but no setters, so an entry built locally through setters
     * leaves them null.
     */
    private String picUrlSelected;
    private String picUrlUnSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLoacl() {
        return loacl;
    }

    public void setLoacl(boolean loacl) {
        this.loacl = loacl;
    }

    public int getKt_focesed() {
        return kt_focesed;
    }

    public void setKt_focesed(int kt_focesed) {
        this.kt_focesed = kt_focesed;
    }

    public int getKt_unFocesed() {
        return kt_unFocesed;
    }

    public void setKt_unFocesed(int kt_unFocesed) {
        this.kt_unFocesed = kt_unFocesed;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPicUrlSelected() {
        return picUrlSelected;
    }

    public String getPicUrlUnSelected() {
        return picUrlUnSelected;
    }
}
