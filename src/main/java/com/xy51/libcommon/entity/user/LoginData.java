/*
 * Login reply holding a user token string and the account name, both read through getters.
 */
package com.xy51.libcommon.entity.user;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LoginData implements Serializable {
    private String userTk;
    private String xyAccount;

    public String getUserTk() {
        return userTk;
    }

    public String getXyAccount() {
        return xyAccount;
    }
}
