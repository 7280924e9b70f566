/*
 * Serializable type with no fields, kept from shrinking, so it stores nothing.
 */
package com.xy51.libcommon.entity.topic;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Topic implements Serializable {
}
