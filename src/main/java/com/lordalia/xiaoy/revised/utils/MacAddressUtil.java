/*
 * Finds the device MAC address as text by trying three sources in turn: the wlan0 network
 * interface, the interface that owns the first non-loopback IPv4 address, and the WifiManager
 * connection info. getMacAddress runs this chain. If the chain yields nothing while Wi-Fi is off,
 * it switches Wi-Fi on and back off once, then retries. Each source catches its own errors and
 * returns an empty string, and with no exclusions an empty string counts as not found.
 */
package com.lordalia.xiaoy.revised.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lordalia.xiaoy.XiaoYApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class MacAddressUtil {


    public static String getMacAddress() {
        // A null array passed in the varargs position arrives as null itself, so no values are
        // excluded and only an empty result is rejected.
        String[] arrayMacAddress = null;
        String macAddress = getMacAddressExcluding(arrayMacAddress);
        Log.e("getMacAddress:", "" + macAddress);

        //取不到地址且wifi关闭时，开关一次wifi后重试
        if (macAddress.equals("") && !isWifiEnabled()) {
            // Wi-Fi is turned on and then off again, so it is back in its original off state
            // before the second lookup.
            setWifiEnabled(true);
            setWifiEnabled(false);
            Log.e("getMacAddress:", "setWifiEnabled");
            macAddress = getMacAddressExcluding(arrayMacAddress);
        }
        return macAddress;
    }

    /**
     * The WifiManager comes from the application context. When no WifiManager is available, Wi-Fi
     * counts as disabled.
     */
    private static boolean isWifiEnabled() {
        @SuppressLint("WifiManagerLeak")
        WifiManager wifiManager = (WifiManager) XiaoYApplication.get().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return false;
        return wifiManager.isWifiEnabled();
    }

    private static void setWifiEnabled(boolean enabled) {
        @SuppressLint("WifiManagerLeak")
        WifiManager wifiManager = (WifiManager) XiaoYApplication.get().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return;
        // The call is skipped when Wi-Fi is already in the requested state, so switching needs a
        // real change.
        if (enabled == wifiManager.isWifiEnabled()) return;
        wifiManager.setWifiEnabled(enabled);
    }


    /**
     * Returns the first result that isAddressNotInExcepts accepts, trying the interface name, then
     * the local IP, then the Wi-Fi info. If all three are rejected, it returns an empty string.
     * For example, with exclusions {"X"}, a wlan0 result of "X" is skipped and the IP-based lookup
     * runs next.
     */
    public static String getMacAddressExcluding(String... arr) {
        String macAddress = getWlanMacAddress();
        Log.e("ByNetworkInterface:", "" + macAddress);
        if (isAddressNotInExcepts(macAddress, arr)) {
            Log.e("isAddressNotInExcepts:", isAddressNotInExcepts(macAddress, arr) + "");
            return macAddress;
        }

        macAddress = getInetMacAddress();
        Log.e("ByInetAddress:", "" + macAddress);
        if (isAddressNotInExcepts(macAddress, arr)) {
            Log.e("isAddressNotInExcepts:", isAddressNotInExcepts(macAddress, arr) + "");
            return macAddress;
        }

        macAddress = getWifiMacAddress();
        Log.e("ByWifiInfo:", "" + macAddress);
        if (isAddressNotInExcepts(macAddress, arr)) {
            Log.e("isAddressNotInExcepts:", isAddressNotInExcepts(macAddress, arr) + "");
            return macAddress;
        }

        Log.e("getMacAddress:", "");
        return "";
    }

    /**
     * With no exclusions, any non-empty address passes. With exclusions, an address passes only
     * when it equals none of them.
     */
    private static boolean isAddressNotInExcepts(String address, String... excepts) {
        if (excepts == null || excepts.length == 0) {
            return !"".equals(address);
        }
        for (String filter : excepts) {
            if (address.equals(filter)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the MAC field of the current Wi-Fi connection info. Any exception is printed and
     * turned into an empty string.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getWifiMacAddress() {
        try {
            @SuppressLint("WifiManagerLeak")
            WifiManager wifi = (WifiManager) XiaoYApplication.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Scans every interface for one named wlan0, ignoring case, and formats its hardware address
     * byte by byte. The first wlan0 with a non-empty hardware address ends the scan.
     */
    private static String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();

                if (nif != null && nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            res1.append(String.format("", b));
                        }

                        // Drops the last character appended by the final byte's formatting before
                        // returning.
                        return res1.substring(0, res1.length() - 1);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up the interface bound to the address from getLocalInetAddress and formats its
     * hardware bytes the same way as the wlan0 lookup. A missing address, interface or hardware
     * address each ends in an empty string.
     */
    private static String getInetMacAddress() {
        try {
            InetAddress address = getLocalInetAddress();
            if (address != null) {
                NetworkInterface network = NetworkInterface.getByInetAddress(address);
                if (network != null) {
                    byte[] macBytes = network.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            res1.append(String.format("", b));
                        }

                        return res1.substring(0, res1.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Walks the interfaces that are up and keeps the first address that is not loopback and has no
     * colon in its text form, which excludes IPv6. ip is reset to null after each rejected
     * address, so the outer loop stops only on a match. Returns null when nothing qualifies or
     * enumeration throws.
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                if (ni.isUp()) {
                    Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                    while (en_ip.hasMoreElements()) {
                        ip = en_ip.nextElement();
                        if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") < 0)
                            break;
                        else
                            ip = null;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ip;
    }


}
