/*
 * Injects a key press into the app from a short-lived background thread; sendKeyEvent returns
 * before the key is delivered.
 */
package com.selnolix.tvpay.utils;

import android.app.Instrumentation;

/**
 * 模拟按键
 */
public class KeyHelper {

    /**
     * Sends a key press to this app's focused window. Instrumentation must not run on the main
     * thread, so it runs on its own thread.
     */
    public static void sendKeyEvent(final int keyCode) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new Instrumentation().sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    // Failures, such as a SecurityException when the focused window is another
                    // app's, are only logged.
                    LogUtil.log("KeyHelper", e.toString());
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
