/*
 * Reply to a feedback submission, carrying a flag and a message string.
 */
package com.xy51.libcommon.entity.feedback;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FeedbackResult implements Serializable {
    /**
     * "success" once the feedback is stored.
     */
    private String flag;
    private String message;
}
