/*
 * Serializable type declaring no fields, so an instance stores nothing.
 */
package com.xy51.libcommon.entity.main;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class IsUpdateSearchFile implements Serializable {
}
