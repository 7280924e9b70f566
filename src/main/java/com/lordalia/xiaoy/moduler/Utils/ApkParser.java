/*
 * Fills a Game record from the APK file at its stored path without installing it. fillGameFromApk
 * parses the archive once through PackageManager and hands the PackageInfo, which may be null, to
 * helpers that set the icon, the installed flag and the version fields. fillGameDetails then adds
 * data read from the file itself: certificate hex strings via JarFile, a URL-decoded file name, a
 * timestamp, and a label resolved through a separate AssetManager. Most helpers fill only fields
 * that are still blank, so values the caller set beforehand are kept.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.kt720.edu.R;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.mgr.domain.Game;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ApkParser {
    private static String TAG = "ParserFileUtil";

    /**
     * timeStamp is used only when the game has no timestamp yet. Failures inside the steps are
     * swallowed so one missing piece never stops the others, but a failed archive parse returns
     * before any field is touched.
     */
    public static void fillGameFromApk(Context context, Game game, long timeStamp) {
        String filePath = game.getFilePath();
        PackageInfo packageInfo;
        File file = new File(filePath);
        PackageManager packageManager = context.getPackageManager();
        try {
            if (file.exists() && file.canRead()) {
                packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
            } else {
                // A missing or unreadable file still goes through the steps below with null
                // package info. The game then gets the default icon, an empty signature list, its
                // file name and the timestamp.
                packageInfo = null;
            }
        } catch (Exception e) {
            LogUtils.debug(TAG + " file not find exception ");
            e.printStackTrace();
            return;
        }

        try {
            // 尝试获取图标
            fillGameIcon(context, game, packageManager, packageInfo);

            // 检查应用是否已安装
            if (packageInfo != null) {
                try {
                    // Throws when the system knows no package of this name; the flag is then left
                    // as it was and is never reset to false here.
                    packageManager.getApplicationInfo(packageInfo.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                    game.setInstalled(true);
                } catch (Exception e) {
                }
            }

            // 用包信息补全版本号、版本名称和包名
            fillGameVersion(game, packageInfo);

            // 从文件补全签名、文件名、时间和名称
            try {
                // A failure here is dropped so the label fallback below still runs.
                fillGameDetails(context, file, game, timeStamp);
            } catch (Exception e) {
            }

            // 名称为空时使用应用标签
            if (packageInfo != null && TextUtils.isEmpty(game.getName())) {
                game.setName(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
            }
        } catch (Exception e) {

        }
    }


    /**
     * 尝试获取图标
     */
    private static void fillGameIcon(Context context, Game game, PackageManager pm,
                                     PackageInfo packageInfo) {
        // 尝试获取图标
        if (game.getIcon() == null && packageInfo != null) {
            // A PackageInfo parsed from an archive has no installed location, so both source paths
            // are pointed at the APK to let loadIcon read the icon from the file itself.
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            applicationInfo.sourceDir = game.getFilePath();
            applicationInfo.publicSourceDir = game.getFilePath();
            try {
                Drawable drawable = applicationInfo.loadIcon(pm);
                game.setIcon(drawable);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            }
        }

        try {
            // Second try: the icon of an installed package with the same name. If none is
            // installed the lookup throws and the error is only printed.
            if (game.getIcon() == null && packageInfo != null) {
                Drawable dr = pm.getApplicationIcon(packageInfo.packageName);
                game.setIcon(dr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果找不到则用默认图标
        if (game.getIcon() == null) {
            // Every path ends with some icon set, with the app launcher icon as the default.
            game.setIcon(context.getResources().getDrawable(R.mipmap.ic_launcher));
        }
    }

    /**
     * 用包信息补全版本号、版本名称和包名
     */
    private static void fillGameVersion(Game game, PackageInfo packageInfo) {

        if (packageInfo != null) {
            // 版本号
            if (game.getVersionCode() <= 0) {
                game.setVersionCode(packageInfo.versionCode);
            }
            // 版本名称
            if (TextUtils.isEmpty(game.getVersionName())) {
                game.setVersionName(packageInfo.versionName);
            }
            if (TextUtils.isEmpty(game.getPackageName())) {
                game.setPackageName(packageInfo.packageName);
            } else {
                // An existing package name is kept even if it differs from the archive's; it is
                // only logged.
                LogUtils.debug("apk package name ---->" + game.getPackageName());
            }
        }
    }


    /**
     * 用文件信息补全签名、文件名、时间和名称
     */
    public static void fillGameDetails(Context context, File gameFile, Game game, long modifyTime) throws IOException {
        // 签名列表
        game.setSignatures(getSignatures(gameFile));
        // Unlike the other fields, the signatures above and the file name here are always
        // overwritten.
        String fileName = gameFile.getName();
        try {
            // Decodes percent escapes and plus signs, so "My%20Game+1.apk" becomes "My Game
            // 1.apk".
            fileName = URLDecoder.decode(fileName, "utf-8");
        } catch (IllegalArgumentException e) {
            // Not an encoded name (e.g. a bare %): the name is kept as it is.
        }
        game.setFileName(fileName);

        // 时间为空时使用传入的时间
        if (game.getTimestamp() == 0) {
            game.setTimestamp(modifyTime);
        }
        if (TextUtils.isEmpty(game.getName())) {
            // 从apk包中获取应用名称
            final CharSequence label = getAppLabel(context, gameFile.getAbsolutePath());
            // A null label leaves the name empty for the fallback in fillGameFromApk.
            if (label != null) {
                game.setName(label.toString());
            }
        }
    }


    /**
     * 获取app名称
     */
    public static CharSequence getAppLabel(Context context, String filePathName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(filePathName, 0);
            if (packageInfo == null) {
                return null;
            }
            // A fresh AssetManager is built by reflection and given the APK path through the
            // hidden addAssetPath method, so the archive's own resources can be read without
            // installing it.
            Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
            Constructor<?> assetMagCt = assetMagCls.getConstructor((Class[]) null);
            Object assetMag = assetMagCt.newInstance((Object[]) null);
            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", new Class[]{String.class});
            assetMag_addAssetPathMtd.invoke(assetMag, new Object[]{filePathName});
            Resources res = context.getResources();
            // Reusing the current display metrics and configuration makes the label resolve for
            // the device's current locale and screen.
            Resources newRes = new Resources((AssetManager) assetMag, res.getDisplayMetrics(),
                    res.getConfiguration());
            CharSequence label = null;
            // A labelRes of 0 means the manifest gives no label resource, so null is returned.
            if (packageInfo.applicationInfo.labelRes != 0) {
                label = newRes.getText(packageInfo.applicationInfo.labelRes);
            }
            closeAssets(newRes, assetMagCls, assetMag);
            return label;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns, as hex strings of their encoded form, the certificates that signed
     * AndroidManifest.xml, in the order the jar reports them. An unsigned manifest or any failure
     * yields an empty list, and exceptions are only logged.
     */
    private static List<String> getSignatures(File gameFile) throws IOException {

        List<String> retValue = new ArrayList<String>();
        try (JarFile jarFile = new JarFile(gameFile)) {
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            Certificate[] certs = readCertificates(jarFile, jarEntry, new byte[1024 * 8]);
            if (certs != null) {
                for (Certificate cert : certs) {
                    retValue.add(toHex(cert.getEncoded()));
                }
            }
        } catch (Exception e) {
            LogUtils.error("ParserFileUtil.getSignaturesFromApk e:" + e.getMessage());
        }
        return retValue;
    }

    /**
     * JarEntry.getCertificates returns certificates only after the entry's stream has been read to
     * the end, which also verifies it. The 8 KB buffer only receives the bytes, which are then
     * discarded. A read error gives null.
     */
    private static Certificate[] readCertificates(JarFile jarFile,
                                                  JarEntry entry, byte[] buffer) {
        try (InputStream inputStream = jarFile
                .getInputStream(entry)) {
            // 读完整个条目后才能取到证书
            while (inputStream.read(buffer, 0,
                    buffer.length) != -1)
                ;
        } catch (IOException e) {
            return null;
        }
        if (entry != null) {
            return entry.getCertificates();
        }
        return null;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so the result is twice the
     * array's length. For byte -81 (0xAF), (-81 >> 4) & 0xF = 10 gives 'a' and -81 & 0xF = 15
     * gives 'f', so the result is "af"; masking after the shift drops the sign bits.
     */
    private static String toHex(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length * 2];
        int index = 0;
        for (int k = 0; k < length; k++) {
            int value = bytes[k];
            int next = index + 1;
            int nibble = 0xF & value >> 4;
            chars[index] = (char) (nibble + ((nibble >= 10) ? 'a' - 10 : '0'));
            index = next + 1;
            chars[next] = (char) ((nibble = 0xF & value) + ((nibble >= 10) ? 'a' - 10 : '0'));
        }
        return new String(chars);
    }

    /**
     * Closes the AssetManager built in getAppLabel; a failure of the reflective close call is only
     * printed.
     */
    private static void closeAssets(Resources res, Class<?> assetMagCls, Object assetMag) {
        res.getAssets().close();
        try {
            Method assetMag_closeMtd = assetMagCls.getDeclaredMethod("close");
            assetMag_closeMtd.invoke(assetMag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
