/*
 * CacheDataStore implements it, and its put returns before the value is written.
 */
package com.lordalia.xiaoy.data.cache;

import java.lang.reflect.Type;

/**
 * Keeps objects under string keys across app starts.
 */
public interface CacheStore {

    /**
     * Null when nothing is stored under the key.
     */
    <T> T get(String key, Type type);

    void put(String key, Object value);
}
