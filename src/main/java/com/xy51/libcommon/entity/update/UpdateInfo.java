/*
 * Update check reply holding one URL string, read through getUpdateUrl.
 */
package com.xy51.libcommon.entity.update;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UpdateInfo implements Serializable {
    private String updateUrl;

    public String getUpdateUrl() {
        return updateUrl;
    }
}
