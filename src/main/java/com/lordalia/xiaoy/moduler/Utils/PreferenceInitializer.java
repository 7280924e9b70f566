/*
 * On every start, writes the primary external storage root into "default_dir" when no value is
 * stored yet.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.os.Environment;

import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.utils.CacheManager;

/**
 * Seeds the preferences that must have a value from the first start on: the storage the app keeps
 * its files on ("default_dir", the primary external storage until the user picks another).
 */
public class PreferenceInitializer {

    public static void init() {
        CacheManager cache = CacheManager.getInstance(XiaoYApplication.get());
        // Runs only when the value is missing or empty, so a storage the user picked survives
        // restarts.
        if (cache.getString("default_dir", "").isEmpty()) {
            cache.putString("default_dir", Environment.getExternalStorageDirectory().getAbsolutePath());
        }
    }
}
