/*
 * Wraps one private SharedPreferences file behind a process-wide instance. Every write goes
 * through apply(), so it returns at once and reaches disk in the background.
 */
package com.xy51.libcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value store kept in SharedPreferences, shared by the whole app.
 */
public class CacheManager {
    private static final String PREFS_NAME = "xy_cache";
    private static CacheManager instance;

    private final Context context;
    private final SharedPreferences preferences;

    protected CacheManager(Context context) {
        // Keeps the application context when there is one, so a passed Activity is not retained by
        // the long-lived instance.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilds only when no instance exists or the resolved context differs; synchronized
        // stops two threads from building it at once.
        if (instance == null || instance.context != app) {
            instance = new CacheManager(app);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory map immediately, so a read right after sees the value,
        // while the disk write happens later and can be lost if the process dies first.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * getString with a null default, so a missing key gives null.
     */
    public String get(String key) {
        return getString(key, null);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
