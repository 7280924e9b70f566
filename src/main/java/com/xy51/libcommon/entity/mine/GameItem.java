/*
 * Game entry that carries only a name string, read through getName.
 */
package com.xy51.libcommon.entity.mine;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameItem implements Serializable {
    private String name;


    public String getName() {
        return name;
    }
}
