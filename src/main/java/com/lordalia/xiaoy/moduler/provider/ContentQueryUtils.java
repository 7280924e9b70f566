/*
 * A single static wrapper around ContentResolver.query that asks for the given columns with no
 * selection, arguments or sort order.
 */
package com.lordalia.xiaoy.moduler.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider; a provider that is missing or fails gives null.
 */
public class ContentQueryUtils {

    public static Cursor query(Context context, Uri uri, String[] projection) {
        try {
            return context.getContentResolver().query(uri, projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
