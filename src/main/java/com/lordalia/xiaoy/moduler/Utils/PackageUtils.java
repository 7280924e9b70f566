/*
 * Static wrappers around PackageManager that compare an APK's signatures with the installed copy
 * and read install state, version code and version name by package name. Failed lookups are turned
 * into false, 0 or null instead of exceptions.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;

public class PackageUtils {

    /**
     * 判断本更新包里面的app的签名跟现在系统中app的签名是否一致
     */
    public static final boolean isSameSignature(Context context, File apiPackFile) {
        PackageManager packageManager = context.getPackageManager(); //获得包管理器
        // Starts as true and becomes false when the archive cannot be parsed, when either side has
        // no signatures, when the counts differ or when any pair differs.
        boolean flag = true;
        try {
            //根据升级包的文件路径获取PackageInfo对象
            PackageInfo curPackageInfo = packageManager.getPackageArchiveInfo(apiPackFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (curPackageInfo == null) {
                flag = false;
                return flag;
            }
            //获取应用程序的PackageInfo对象
            PackageInfo packageInfo = curPackageInfo != null
                    ? packageManager.getPackageInfo(curPackageInfo.packageName, PackageManager.GET_SIGNATURES) : null;
            if (packageInfo != null && curPackageInfo != null) {
                //获取应用程序的签名
                Signature[] curSignatures = packageInfo.signatures;
                //获取升级包的签名
                Signature[] apiSignatures = curPackageInfo.signatures;

                if (curSignatures == null || apiSignatures == null) {
                    flag = false;
                    return flag;
                } else {
                    if (curSignatures.length != apiSignatures.length) {
                        flag = false;
                        return flag;
                    } else {
                        // Signatures are compared pairwise by position, so the same set in a
                        // different order counts as different.
                        for (int i = 0; i < curSignatures.length; i++) {
                            if (!curSignatures[i].equals(apiSignatures[i])) {
                                flag = false;
                                return flag;
                            }
                        }
                        return flag;
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            // When no package with the archive's name is installed, the method ends here with
            // true, so a fresh install counts as matching.
            return flag;
        }
        return flag;
    }

    public static final boolean isPackageInstalled(Context context, String packageName) {
        // context 上下文，packageName 要判断应用的包名。
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 because only existence matters; an unknown name throws and gives false.
            info = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info != null) {
            return true;
        } else return false;
    }

    /**
     * 得到本地应用的版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            // An unknown package leaves 0, which cannot be told apart from a real version code of
            // 0.
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 获取当前版本号
     */
    public static int getAppVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 获取应用的版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = null;
        try {
            // Null when the package is not installed or declares no version name.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
}
