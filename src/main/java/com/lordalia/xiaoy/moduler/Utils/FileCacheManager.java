/*
 * Runs once at start-up. It makes sure the image cache folder exists and empties the temp folder.
 * If the image folder cannot be created, it falls back to a folder in the app's own cache and
 * writes that path back to AppConstants. It relies on the AppConstants paths having been set
 * before it runs.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;

import com.lordalia.xiaoy.AppConstants;

import java.io.File;

/**
 * Readies the app's file caches at start-up: the image cache (splash pictures and videos) exists,
 * falling back to the app's own cache folder when the chosen storage can't be written, and the
 * temp folder is emptied of what the last run left.
 */
public class FileCacheManager {

    private static final FileCacheManager instance = new FileCacheManager();

    public static FileCacheManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        File images = AppConstants.imageCacheDir == null ? null : new File(AppConstants.imageCacheDir);
        // The || stops early, so mkdirs runs only when the folder is not already there. A null
        // path or a failed mkdirs both take the fallback.
        if (images == null || !(images.isDirectory() || images.mkdirs())) {
            images = new File(context.getCacheDir(), "imagecache");
            images.mkdirs();
            // Rewriting the shared path makes later readers of AppConstants.imageCacheDir use the
            // fallback folder.
            AppConstants.imageCacheDir = images.getAbsolutePath();
        }
        // listFiles returns null for a missing folder or a path that is not a folder, and both
        // cases skip the cleanup.
        File[] temps = AppConstants.tempDir == null ? null : new File(AppConstants.tempDir).listFiles();
        if (temps != null) {
            for (File temp : temps) {
                // File.delete removes files and empty folders only; non-empty subfolders stay.
                temp.delete();
            }
        }
    }
}
