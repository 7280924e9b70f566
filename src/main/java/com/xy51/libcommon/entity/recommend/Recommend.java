/*
 * Empty serializable type, kept from shrinking, holding no values.
 */
package com.xy51.libcommon.entity.recommend;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Recommend implements Serializable {
}
