/*
 * Summary of one listed game, read only through getters: ids, Chinese and English names, a
 * description, download and image URLs, an operate link with its id and picture, the package name,
 * a size, and version information.
 */
package com.xy51.libcommon.entity.game;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameIntro implements Serializable {
    private String id;
    private String name;
    private String engName;
    private String descript;
    private String downloadUrl;
    private String imgPath;
    private String operate;
    private String operateId;
    private String operatePicUrl;
    private String packageName;
    /**
     * A long, so values above Integer.MAX_VALUE fit without overflow.
     */
    private long sizeLong;
    private String smallLogoUrl;
    private String version;
    /**
     * Both version fields are strings, so compare them only after parsing, because as text "10"
     * sorts before "9".
     */
    private String versionCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEngName() {
        return engName;
    }

    public String getDescript() {
        return descript;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getOperate() {
        return operate;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getOperatePicUrl() {
        return operatePicUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSizeLong() {
        return sizeLong;
    }

    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
