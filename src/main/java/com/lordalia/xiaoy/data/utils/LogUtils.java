/*
 * Routes app logging through android.util.Log, gated by two public static flags that any code may
 * change at runtime. Every method except log(tag, msg) writes under the fixed tag TAG.
 */
package com.lordalia.xiaoy.data.utils;

import android.util.Log;

/**
 * The app's log. Debug output (debug, d, logDebug, log) shows only while debugEnabled; info,
 * warnings and errors show while enabled.
 */
public class LogUtils {

    private static final String TAG = "XiaoY";

    public static boolean debugEnabled = true;
    /**
     * Has no setter and gates only info, warn and error. Turning it off leaves debug output to
     * debugEnabled alone.
     */
    public static boolean enabled = true;

    public static void setDebugEnabled(boolean debugEnabled) {
        LogUtils.debugEnabled = debugEnabled;
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            // String.valueOf turns a null message into the text "null" instead of handing null to
            // Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void log(Object msg) {
        debug(String.valueOf(msg));
    }

    public static void log(String msg) {
        debug(msg);
    }

    /**
     * The caller's tag replaces TAG here; the debugEnabled gate still applies.
     */
    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        error(msg);
    }
}
