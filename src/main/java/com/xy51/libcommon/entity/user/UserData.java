/*
 * A user's profile with avatar, nickname, phone, account and Y-coin balance; the nickname, phone
 * and balance can also be changed locally through setters.
 */
package com.xy51.libcommon.entity.user;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserData implements Serializable {
    private String headPortrait;
    private String nickName;
    private String phone;
    private String xyAccount;
    /**
     * The balance is a string, so any sum or comparison needs parsing first, and setyCoin
     * overwrites it exactly as given.
     */
    private String yCoin;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getXyAccount() {
        return xyAccount;
    }

    public String getyCoin() {
        return yCoin;
    }

    public void setyCoin(String yCoin) {
        this.yCoin = yCoin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
