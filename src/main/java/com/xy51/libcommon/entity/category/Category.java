/*
 * Serializable type with no fields, so an instance holds no data.
 */
package com.xy51.libcommon.entity.category;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Category implements Serializable {
}
