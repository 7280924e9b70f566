/*
 * Reads the device MAC address from the wired interface file, falling back to the Wi-Fi info.
 */
package com.lordalia.xiaoy.revised.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The second way to the MAC address, after MacAddressUtil: the wired interface (eth0, as on most
 * TV boxes), then the Wi-Fi connection info. "" when neither has one.
 */
public final class MacAddressUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        // try-with-resources closes the file even when reading fails.
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"))) {
            String line = reader.readLine();
            if (line != null && !line.trim().isEmpty()) {
                // Trimmed and upper-cased; the Wi-Fi value below is returned as the system gives
                // it.
                return line.trim().toUpperCase();
            }
        } catch (IOException e) {
            // no wired interface
        }
        // Uses the application context whatever context is passed.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // A missing service, connection info or address all end in "".
        return mac == null ? "" : mac;
    }
}
