/*
 * Reply to a publish request that holds only a flag string.
 */
package com.xy51.libcommon.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class PublishResult implements Serializable {
    private String flag; // "success"

    public String getFlag() {
        return flag;
    }
}
