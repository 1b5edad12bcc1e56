/*
 * SQLiteOpenHelper over one events table keyed by name. isEvent and setEvent each open the
 * database, run one statement and close it through try-with-resources. The table is created on the
 * first open, and deleteDatabase removes the file, so the next open recreates it empty.
 */
package com.brivarix.zombies_on_a_plane.util.savedata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved data as named events, each set or not, in an SQLite database. An event that was never set
 * reads as not set. Each call opens and closes the database, so a helper that is dropped holds
 * nothing open.
 */
public class DataHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "save_data.db";

    private final Context context;

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (name TEXT PRIMARY KEY, value INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isEvent(String name) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT value FROM events WHERE name = ?", new String[]{name})) {
            // A missing row and a stored 0 both read as false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    public void setEvent(String name, boolean value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value ? 1 : 0);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // Replacing on the name key makes this an upsert, so setting an event twice leaves one
            // row holding the latest value.
            db.insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Deletes the database file; a new helper makes it again.
     */
    public void deleteDatabase() {
        context.deleteDatabase(DATABASE_NAME);
    }
}
