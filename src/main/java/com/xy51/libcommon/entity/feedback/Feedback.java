/*
 * One feedback message with its text and an int type, filled through setters and read through
 * getters.
 */
package com.xy51.libcommon.entity.feedback;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Feedback implements Serializable {
    private String content;
    /**
     * This field defaults to 0 when setFeedBackType is never called, and that value reads as the
     * user's own text.
     */
    private int feedBackType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedBackType(int feedBackType) {
        this.feedBackType = feedBackType;
    }

    public String getContent() {
        return content;
    }

    /**
     * 0 the user's own text, otherwise a reply.
     */
    public int getFeedBackType() {
        return feedBackType;
    }
}
