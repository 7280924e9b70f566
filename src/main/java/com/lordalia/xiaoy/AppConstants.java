/*
 * Holds app-wide settings, storage paths and tab icon tables. initPaths derives every directory
 * under basePath/jykt and creates the missing ones; the path fields stay null until it runs. The
 * three icon arrays list the same tabs in their normal, focused and selected looks.
 */
package com.lordalia.xiaoy;

import com.kt720.edu.R;
import com.lordalia.xiaoy.data.utils.LogUtils;

import java.io.File;

@SuppressWarnings("FieldCanBeLocal")
public abstract class AppConstants {

    public static String appDir;
    public static String tempDir;
    public static String downloadDir;
    public static String imageCacheDir;
    public static String romDir;
    public static String logDir;
    public static String iconDir;

    /**
     * Evaluated once, when the class is first loaded.
     */
    public static boolean guanChannel = XiaoYApplication.isGuanChannel();
    public static long bufferSize = 4096;
    public static long timeoutMillis = 1500;
    public static int retryCount = 5;


    public static String basePath;

    /**
     * Includes the version code, e.g. code 35 gives "PRE_CURRENT_VERSION_IS_FIRST_START_35", so
     * each new version has its own first-start key.
     */
    public final static String firstStartKey = "PRE_CURRENT_VERSION_IS_FIRST_START_" + XiaoYApplication.getVersionCode();

    public static void initPaths(String path) {
        LogUtils.debug("XYConstants.initPath path=" + path);
        basePath = path;
        appDir = basePath + File.separator + "jykt";
        tempDir = appDir + File.separator + "temp";
        downloadDir = appDir + File.separator + "downs";
        romDir = appDir + File.separator + "arcade/roms";
        logDir = appDir + File.separator + "log";
        imageCacheDir = appDir + File.separator + "imagecache";
        iconDir = appDir + File.separator + "ypkicon";

        // Subdirectories are created only when the base path already exists; mkdirs also creates
        // appDir on the way, and romDir nests two levels deep.
        File basePs = new File(basePath);
        if (basePs.exists()) {
            File temp = new File(tempDir);
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(downloadDir);
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(romDir);
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(logDir);
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(imageCacheDir);
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(iconDir);
            if (!temp.exists())
                temp.mkdirs();
        }
    }

    public static String defaultText = "";

    public static boolean enabledFlag = false;

    /**
     * These arrays run in parallel: each has seven entries and the same tab sits at the same index
     * in all three, so they must change together.
     */
    static int[] normalTabIcons = {R.mipmap.minenormal, R.mipmap.mainnormal,
            R.mipmap.sortingnormal, R.mipmap.gbanormal, R.mipmap.somaticnormal, R.mipmap.cinemasnormal
            , R.mipmap.mallnormal};

    static int[] focusedTabIcons = {R.mipmap.minefocus, R.mipmap.mainfocus,
            R.mipmap.sortingfocus, R.mipmap.gbafocus, R.mipmap.somaticfocuse, R.mipmap.cinemasfocus,
            R.mipmap.mallfocus};

    static int[] selectedTabIcons = {R.mipmap.minenormal_selected, R.mipmap.mainnormal_selected,
            R.mipmap.sortingnormal_selected, R.mipmap.gbanormal_selected, R.mipmap.somaticnormal_selected, R.mipmap.cinemasnormal_selected
            , R.mipmap.mallnormal_selected};

}
