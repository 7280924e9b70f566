/*
 * The Context is handed in on every call rather than kept; LocalStorageFactory supplies the
 * shared-preferences version.
 */
package com.lordalia.xiaoy.data.cache;

import android.content.Context;

/**
 * A small persistent text store.
 */
public interface LocalStorage {

    /**
     * Null when nothing is stored under the key.
     */
    String read(Context context, String key);

    void write(Context context, String key, String value);
}
