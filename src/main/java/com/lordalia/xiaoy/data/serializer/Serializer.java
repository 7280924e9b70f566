/*
 * Wraps one Gson per Serializer: serialize writes any object as JSON text, and deserialize reads
 * text back into the given Type, which may be generic.
 */
package com.lordalia.xiaoy.data.serializer;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns cached objects into JSON text and back.
 */
public class Serializer {

    private final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null for null or empty text.
     */
    public <T> T deserialize(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
