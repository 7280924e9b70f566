/*
 * Wraps one static Gson instance for writing and reading; Gson is thread-safe, so all callers
 * share it.
 */
package com.xy51.libcommon.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers. Reading gives null for null or malformed text.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (json == null) {
            return null;
        }
        try {
            // The TypeToken form keeps generic types such as new TypeToken<List<VideoBean>>(){},
            // which a Class cannot carry.
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
