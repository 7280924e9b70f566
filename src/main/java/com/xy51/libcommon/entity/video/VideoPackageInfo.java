/*
 * Holds one boolean read by reflection; Gson leaves it false when the key is absent.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class VideoPackageInfo implements Serializable {
    private boolean flag; // true 可观看

    public boolean isFlag() {
        return flag;
    }
}
