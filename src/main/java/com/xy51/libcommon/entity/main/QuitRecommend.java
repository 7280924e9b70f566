/*
 * A recommendation with a description, a game name and a picture URL, each a nullable string read
 * through getters.
 */
package com.xy51.libcommon.entity.main;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class QuitRecommend implements Serializable {
    private String descript;
    private String gameName;
    private String recommendPicUrl;

    public String getDescript() {
        return descript;
    }

    public String getGameName() {
        return gameName;
    }

    public String getRecommendPicUrl() {
        return recommendPicUrl;
    }
}
