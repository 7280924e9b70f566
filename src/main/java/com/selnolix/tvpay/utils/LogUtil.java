/*
 * Writes to logcat, turning a null message into "null": the methods without a tag use "tvpay",
 * trace logs at verbose, info and printMessage at info, and the rest at debug.
 */
package com.selnolix.tvpay.utils;

import android.util.Log;

/**
 * 支付模块日志
 */
public class LogUtil {
    private static final String TAG = "tvpay";

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void printMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
