/*
 * Plain holder for one app package file on local storage and the values read from it. It has no
 * logic. Every setter stores the argument as given, and every getter returns the stored value.
 * Some fields have only a setter or only a getter, so callers of this class can read just the
 * values that have getters. Fields left unset keep Java defaults: null, false or 0.
 */
package com.lordalia.xiaoy.mgr.domain;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An app package file on local storage and what ApkParser reads from it.
 */
public class Game {

    private String filePath;
    private String fileName;
    private Drawable icon;
    private boolean installed;
    private String name;
    private int versionCode;
    private String versionName;
    private String packageName;
    /**
     * Stored by reference in setSignatures, so later changes the caller makes to that list show
     * through this object.
     */
    private List<String> signatures;
    private long timestamp;

    public String getFilePath() {
        return filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSignatures(List<String> signatures) {
        this.signatures = signatures;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
