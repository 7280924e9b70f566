package com.xy51.libcommon.entity.feedback;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class FeedbackResult implements Serializable {
}
