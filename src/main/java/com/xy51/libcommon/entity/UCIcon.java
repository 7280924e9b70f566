/*
 * Serializable type with no fields, kept from shrinking, so it carries no data.
 */
package com.xy51.libcommon.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UCIcon implements Serializable {
}
