/*
 * Asks the shared ComponentDbHelper for a writable database once. The returned handle is dropped,
 * because only the opening matters.
 */
package com.lordalia.xiaoy.initializer;

import android.content.Context;

import com.lordalia.xiaoy.db.ComponentDbHelper;

/**
 * Opens the local table of installed items at start-up, so it exists before any screen writes.
 */
public class ComponentInitializer {

    public static void init(Context context) {
        ComponentDbHelper.getInstance(context).getWritableDatabase();
    }
}
