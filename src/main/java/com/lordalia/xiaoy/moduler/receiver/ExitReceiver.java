/*
 * Exits the app by broadcast. exitApp and onAppExit send an explicit ACTION_EXIT_APP broadcast
 * from the application context, and onReceive stops XYService when that action arrives.
 */
package com.lordalia.xiaoy.moduler.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.service.XYService;

/**
 * 退出应用：the exit confirmation sends ACTION_EXIT_APP to this receiver, which stops the app's
 * background service so nothing keeps running once the last screen has finished.
 */
public class ExitReceiver extends BroadcastReceiver {
    public static final String ACTION_EXIT_APP = "com.kt720.edu.action.EXIT_APP";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered here are ignored, and calling equals on the constant also copes
        // with a null action.
        if (ACTION_EXIT_APP.equals(intent.getAction())) {
            context.stopService(new Intent(context, XYService.class));
        }
    }

    public static void onAppExit() {
        Context context = XiaoYApplication.get();
        Intent intent = new Intent(ACTION_EXIT_APP);
        // setClass makes the broadcast explicit, so it is addressed to ExitReceiver alone rather
        // than to every receiver listening for the action.
        intent.setClass(context, ExitReceiver.class);
        context.sendBroadcast(intent);
    }

    /**
     * Behaves the same as onAppExit, so either name can be called.
     */
    public static void exitApp() {
        onAppExit();
    }
}
