/*
 * Reports the active network's type name and extra info as a two-element array for the API
 * headers.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network, as the API headers report it.
 */
public class NetworkUtils {

    /**
     * {type, extra}, e.g. {"WIFI", "\"home\""} or {"ETHERNET", ""}; both "" when offline.
     */
    public static String[] getNetworkInfo(Context context) {
        // Preset to blanks, so every path that is not connected returns {"", ""} and never null.
        String[] info = {"", ""};
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is active but still connecting also counts as offline.
        if (network != null && network.isConnected()) {
            info[0] = network.getTypeName();
            // Ethernet and some other types have no extra info; that null becomes "".
            info[1] = network.getExtraInfo() == null ? "" : network.getExtraInfo();
        }
        return info;
    }
}
