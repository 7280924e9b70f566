/*
 * Immutable event that holds one message string.
 */
package com.xy51.libcommon.entity.eventbus;

import android.text.TextUtils;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A message made of digits only is a resource id; anything else (a picture URL) is not.
     */
    public boolean isResource() {
        // isEmpty comes first because isDigitsOnly would return true for "" and fail on null, so
        // "123" gives true while "", null and "1a" give false.
        return !TextUtils.isEmpty(message) && TextUtils.isDigitsOnly(message);
    }
}
