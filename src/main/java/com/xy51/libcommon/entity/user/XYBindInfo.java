/*
 * Binding info for an account that holds a single phone field.
 */
package com.xy51.libcommon.entity.user;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class XYBindInfo implements Serializable {
    private String phone;


    /**
     * The phone bound to the account; empty or null if none.
     */
    public String getPhone() {
        return phone;
    }
}
