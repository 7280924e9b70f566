/*
 * A subclass adding nothing, with the same preferences file and methods; getInstance still returns
 * the parent type, never this one.
 */
package com.xy51.libcommon.util;

import android.content.Context;

/**
 * The older name of {@link com.xy51.libcommon.utils.CacheManager}: the same store.
 */
public class CacheManager extends com.xy51.libcommon.utils.CacheManager {
    protected CacheManager(Context context) {
        super(context);
    }
}
