/*
 * Reads the SIM operator name, turning both a missing TelephonyManager and a null name into an
 * empty string so callers need no null checks.
 */
package com.xy51.libcommon.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class IspUtils {

    /**
     * The SIM operator's name, or "" when there is none.
     */
    public static String getIsp(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }
}
