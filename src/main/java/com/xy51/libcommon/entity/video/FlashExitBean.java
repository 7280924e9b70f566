/*
 * Describes one loading-page ad: an image or a video, with an optional jump target and a display
 * time in seconds. equals and hashCode both work on the JSON text produced by JsonUtils, so two
 * beans count as equal when they serialize to the same text.
 */
package com.xy51.libcommon.entity.video;

import com.xy51.libcommon.utils.JsonUtils;

import java.io.Serializable;

/**
 * Describe：加载页的广告
 */
public class FlashExitBean implements Serializable {
    /**
     * These are the values for contentType. They are not final, so any code can reassign them.
     */
    public static int PIC = 1;
    public static int VIDEO = 2;
    private String jumpPath;
    private int jumpType;//是否跳转(0:不跳转,1跳转)
    private String contentCode; //内容编码(图片链接/视频编码)
    private int contentType; //内容类型(1图片/2视频)
    private String contentInfo; //内容描述
    private int showDuration; //展示时长(单位:s)


    public String getJumpPath() {
        return jumpPath;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test rejects null and other types before any serialization; an instance
        // of a subclass still passes and is compared by its JSON.
        if (!(obj instanceof FlashExitBean)) {
            return false;
        }
        // The whole serialized text is compared, so two beans that both hold only default values
        // are equal to each other.
        return JsonUtils.toJson(obj).equals(JsonUtils.toJson(this));
    }

    /**
     * Hashes the same JSON text that equals compares.
     */
    @Override
    public int hashCode() {
        // The bean is serialized again on every call, and changing a field after the bean is put
        // in a hash set or map changes its hash.
        return JsonUtils.toJson(this).hashCode();
    }

}
