/*
 * Serializable type without fields, so instances carry no values.
 */
package com.xy51.libcommon.entity.cinemas;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class CinemasInfo implements Serializable {
}
