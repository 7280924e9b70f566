package com.xy51.libcommon.entity.user;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoginData implements Serializable {
    private String userTk;

    public String getUserTk() {
        return userTk;
    }
}
