/*
 * Logs an analytics event and then starts a screen, through one shared instance.
 */
package com.lordalia.xiaoy.revised.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xy51.libcommon.Analytics;

import java.io.Serializable;

/**
 * Opens a screen and logs the click that led to it under the given event id.
 */
public class ClickTracker {

    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker getInstance() {
        return INSTANCE;
    }

    public void openActivity(Activity activity, Class<?> target, String eventId) {
        // Logged before starting, so the event is counted even if the start fails.
        Analytics.onEvent(activity, eventId);
        activity.startActivity(new Intent(activity, target));
    }

    /** The value goes to the screen as the one extra under extraKey. */
    public void startActivity(Context context, Class<?> target, String eventId, String extraKey, Serializable value) {
        Analytics.onEvent(context, eventId);
        Intent intent = new Intent(context, target);
        intent.putExtra(extraKey, value);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; an
        // activity context keeps the current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
