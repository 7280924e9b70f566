/*
 * Forwards statistics calls to Umeng's MobclickAgent, adding labels and value attributes on the
 * way, and times events itself in a shared map keyed by event id and label.
 */
package com.xy51.libcommon;

import android.content.Context;
import android.os.SystemClock;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Event statistics, handed on to Umeng.
 */
public class Analytics {
    /**
     * Static and shared across threads, so every access is synchronized on it.
     */
    private static final Map<String, Long> eventStarts = new HashMap<>();

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        MobclickAgent.onEvent(context, eventId, attributes);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void onEventWithValue(Context context, String eventId, String value) {
        Map<String, String> attributes = new HashMap<>();
        // The value goes out as the attribute "value", not as a numeric event value.
        attributes.put("value", value);
        onEvent(context, eventId, attributes);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    /**
     * Starts timing an event; onEventEnd with the same id and label reports its duration in ms.
     */
    public static void onEventStart(Context context, String eventId, String label) {
        synchronized (eventStarts) {
            // Key "id/label": starting the same pair again resets its clock, a null label becomes
            // "id/null", and "a/b" with "c" collides with "a" with "b/c".
            eventStarts.put(eventId + "/" + label, SystemClock.elapsedRealtime());
        }
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        Long start;
        synchronized (eventStarts) {
            // remove makes each start count once; an end with no start, or a second end, reports
            // nothing.
            start = eventStarts.remove(eventId + "/" + label);
        }
        if (start == null) {
            return;
        }
        Map<String, String> attributes = new HashMap<>();
        attributes.put("label", label);
        // Example: started at 1000 ms and ended at 3500 ms of elapsedRealtime, the event goes out
        // with value 2500 and the label attribute; spans over Integer.MAX_VALUE ms wrap when cast.
        MobclickAgent.onEventValue(context, eventId, attributes, (int) (SystemClock.elapsedRealtime() - start));
    }

    public static void onPageStart(Context context, String eventId, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String eventId, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * A property sent along with every later event.
     */
    public static void setProperty(Context context, String key, String value) {
        JSONObject property = new JSONObject();
        try {
            property.put(key, value);
        } catch (JSONException e) {
            // If put fails, nothing is registered.
            return;
        }
        MobclickAgent.registerPreProperties(context, property);
    }
}
