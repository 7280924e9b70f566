/*
 * Holds one process-wide SQLiteOpenHelper over xiaoy_component.db at schema version 1, with a
 * single table. getInstance creates it on the first call. contains asks whether any row has a
 * value in a named column, and insert and update pass straight to SQLiteDatabase for that table.
 * The database opens on the first getReadableDatabase or getWritableDatabase call, not in the
 * constructor.
 */
package com.lordalia.xiaoy.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local table of installed items (one row per package): what the topic pages record when
 * they find an item already installed.
 */
public class ComponentDbHelper extends SQLiteOpenHelper {

    private static final String TABLE = "component";
    private static ComponentDbHelper instance;

    private ComponentDbHelper(Context context) {
        super(context, "xiaoy_component.db", null, 1);
    }

    public static synchronized ComponentDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the static instance does not hold on to the
            // caller's activity.
            instance = new ComponentDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, gameId TEXT, name TEXT,"
                + " enName TEXT, componentId INTEGER, resourceType INTEGER, downloadUrl TEXT, iconUrl TEXT,"
                + " iconUrlExtend TEXT, GAME_IMAGE TEXT, path TEXT, createDate INTEGER, fileSize INTEGER,"
                + " packageName TEXT, versionCode TEXT, versionName TEXT, OPERATE TEXT, OPERATE_ID TEXT,"
                + " OPERATE_PIC_URL TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Whether a row has value in column (a column name of the table).
     */
    public boolean contains(String column, String value) {
        // The limit "1" stops at the first match, and try-with-resources closes the cursor even if
        // moveToFirst throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, column + "=?",
                new String[]{value}, null, null, null, "1")) {
            return cursor.moveToFirst();
        }
    }

    public long insert(String nullColumnHack, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure instead of throwing.
        return getWritableDatabase().insert(TABLE, nullColumnHack, values);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed; a null whereClause changes every row.
        return getWritableDatabase().update(TABLE, values, whereClause, whereArgs);
    }
}
