/*
 * An eagerly created singleton whose init installs the process-wide OkDownload instance, built on
 * the application context.
 */
package com.lordalia.xiaoy.moduler.mission;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;

/**
 * Runs the app's download missions (splash media, videos kept for offline play) through
 * OkDownload; init readies it in the app's main process.
 */
public class MissionController {

    private static final MissionController instance = new MissionController();

    public static MissionController getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The OkDownload singleton outlives any screen, so it gets the application context rather
        // than the passed one. A repeated init makes setSingletonInstance throw
        // IllegalArgumentException, which is caught so the first instance stays in place.
        try {
            OkDownload.setSingletonInstance(new OkDownload.Builder(context.getApplicationContext()).build());
        } catch (IllegalArgumentException alreadySet) {
            // OkDownload was readied before; it keeps that instance.
        }
    }
}
