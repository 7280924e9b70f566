/*
 * Keeps the app's folders on one mounted storage. getStoragePaths lists the volumes, and the
 * choice is persisted in "default_dir". applyStorageChange points AppConstants at the stored
 * choice or falls back to the first volume. init must run first, because getStoragePaths reads the
 * static context it stores.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.xy51.libcommon.utils.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's storage: which mounted storage its folders (AppConstants paths) live on, and a log
 * line helper. The chosen storage is kept under "default_dir".
 */
public class StorageUtils {

    private static Context context;

    /**
     * Sets the AppConstants paths on the chosen storage.
     */
    public static void init(Context context) {
        // Holds the application context, not the caller's, so a static field never keeps an
        // Activity alive.
        StorageUtils.context = context.getApplicationContext();
        applyStorageChange(context);
    }

    public static void log(String msg) {
        LogUtils.debug("Logger2 " + msg);
    }

    /**
     * The roots of the mounted storages, primary first, e.g. ["/storage/emulated/0", "/storage/1A2B-3C4D"].
     */
    public static List<String> getStoragePaths() {
        ArrayList<String> paths = new ArrayList<>();
        // The primary external storage is listed first, and only while it is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // Gives one app-specific folder per volume. An entry is null when that volume is not
        // available right now.
        for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
            if (dir == null) {
                continue;
            }
            String root = dir.getAbsolutePath();
            // Cuts the app-specific part to reach the volume root. For example,
            // /storage/1A2B-3C4D/Android/data/<pkg>/files becomes /storage/1A2B-3C4D.
            int app = root.indexOf("/Android/data/");
            if (app > 0) {
                root = root.substring(0, app);
            }
            // The primary volume comes back from getExternalFilesDirs too, so duplicates are
            // skipped.
            if (!paths.contains(root)) {
                paths.add(root);
            }
        }
        if (paths.isEmpty()) {
            // With no external volume at all, internal storage is used. The list is never empty,
            // so paths.get(0) below always has an element.
            paths.add(context.getFilesDir().getAbsolutePath());
        }
        return paths;
    }

    public static void setDefaultStoragePath(Context context, String path) {
        // Persists the choice and re-points AppConstants at once. The path is not checked against
        // getStoragePaths here; the next applyStorageChange does that check.
        CacheManager.getInstance(context).putString("default_dir", path);
        AppConstants.initPaths(path);
    }

    /**
     * Puts the AppConstants paths on the chosen storage, or on the first mounted one when the
     * chosen one is gone (e.g. a USB disk was taken out).
     */
    public static void applyStorageChange(Context context) {
        String path = CacheManager.getInstance(context).getString("default_dir", "");
        List<String> paths = getStoragePaths();
        // Also covers the empty default of a first start before PreferenceInitializer ran, and a
        // removed USB disk. The fallback is used for this run only and is not written back.
        if (!paths.contains(path)) {
            path = paths.get(0);
        }
        AppConstants.initPaths(path);
    }
}
