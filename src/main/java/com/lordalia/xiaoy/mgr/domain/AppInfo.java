package com.lordalia.xiaoy.mgr.domain;

/**
 * An installed app, as listed by XiaoYApplication.getInstalledApps().
 */
public class AppInfo {
}
