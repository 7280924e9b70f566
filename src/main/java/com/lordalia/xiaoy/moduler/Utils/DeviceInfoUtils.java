/*
 * Reads memory, CPU and storage figures from the system services, /proc and /sys. Every method
 * catches its own failures and returns a fallback instead of throwing: null for memory,
 * Build.HARDWARE for the chip, and "" for clock and storage.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lordalia.xiaoy.data.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Hardware facts the API headers and analytics report.
 */
public class DeviceInfoUtils {

    /**
     * Total RAM in MB, null when unknown.
     */
    public static Long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Bytes to whole megabytes by integer division. For example, 3,000,000,000 / 1,048,576
        // gives 2861, and the fraction is dropped.
        return info.totalMem / (1024 * 1024);
    }

    /**
     * The chip name from /proc/cpuinfo ("Hardware", else "model name"), else Build.HARDWARE.
     */
    public static String getCpuInfo() {
        String model = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Blank lines between processor blocks have no colon and are skipped.
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                // Returns at once, so a "Hardware" line wins even when a "model name" line came
                // earlier.
                if (key.equals("Hardware")) {
                    return line.substring(colon + 1).trim();
                }
                // Keeps only the first "model name" line; later cores repeat it.
                if (model == null && key.equals("model name")) {
                    model = line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            // A read failure keeps whatever model was found so far and falls through to the
            // fallback below.
            LogUtils.debug("cpuinfo: " + e);
        }
        return model != null ? model : Build.HARDWARE;
    }

    /**
     * Highest clock of the first core in kHz, "" when unknown.
     */
    public static String getCpuHz() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            String line = reader.readLine();
            // An empty file gives "" rather than null.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Size of the external storage, e.g. "7.3G".
     */
    public static String getSdcardMemory() {
        return totalSize(Environment.getExternalStorageDirectory());
    }

    /**
     * Size of the internal data storage, e.g. "3.6G".
     */
    public static String getRdStorage() {
        return totalSize(Environment.getDataDirectory());
    }

    /**
     * Total capacity of the volume holding dir, not the free space. StatFs throws
     * IllegalArgumentException for a path it cannot stat, and that case becomes "".
     */
    private static String totalSize(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            // Both factors are long, so the product does not overflow on large volumes.
            return FileSizeFormatter.format(stat.getBlockCountLong() * stat.getBlockSizeLong());
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
