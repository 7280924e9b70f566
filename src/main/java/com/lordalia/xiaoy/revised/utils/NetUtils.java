/*
 * Static helpers that read the connectivity state through the application object and the OS
 * release from Build.
 */
package com.lordalia.xiaoy.revised.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.lordalia.xiaoy.XiaoYApplication;

/**
 * Network state and device facts for the screens.
 */
public class NetUtils {

    /**
     * True while the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context, so callers need no Context.
        ConnectivityManager manager = (ConnectivityManager) XiaoYApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service or the active network is missing, or when the network is not
        // connected.
        return info != null && info.isConnected();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
