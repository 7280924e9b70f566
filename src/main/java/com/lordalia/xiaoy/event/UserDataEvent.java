/*
 * Immutable event carrying one UserData reference, which may be null.
 */
package com.lordalia.xiaoy.event;

import com.xy51.libcommon.entity.user.UserData;

/**
 * Posted when the logged-in user changes: after a login, a profile change or a logout (null user
 * data).
 */
public class UserDataEvent {
    private final UserData userData;

    public UserDataEvent(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * Returns the same field as getUserData, so both names give the same reference.
     */
    public UserData getUserInfo() {
        return userData;
    }
}
