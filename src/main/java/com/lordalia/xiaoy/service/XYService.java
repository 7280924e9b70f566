/*
 * Runs as an unbound, sticky service. onCreate injects the executor from the application component
 * and, from Android O, posts a minimal notification and enters the foreground, which onDestroy
 * undoes.
 */
package com.lordalia.xiaoy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lordalia.xiaoy.XiaoYApplication;
import com.xy51.libcommon.executor.JobExecutor;

/**
 * The app's long-lived service, started by XiaoYApplication; it keeps the process up while the app
 * runs, and holds the app graph's job executor (injected). Started with startForegroundService on O
 * and later, so it goes to the foreground at once.
 */
public class XYService extends Service {

    /**
     * Channel id reused by the notification; creating a channel that already exists does not fail.
     */
    private static final String CHANNEL_ID = "xy_service";
    private static final int NOTIFICATION_ID = 720;

    /**
     * Set by injectService in onCreate; null before that.
     */
    JobExecutor executor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first, so executor is set before the service does anything else.
        XiaoYApplication.get().getApplicationComponent().injectService(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_MIN keeps the notification as quiet as the system allows; it is titled
            // with the app's label.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_MIN));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.sym_def_app_icon)
                    .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                    .build();
            // Must follow a startForegroundService call promptly, or the system stops the app.
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding; the service is only ever started.
        return null;
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the notification.
            stopForeground(true);
        }
        super.onDestroy();
    }
}
