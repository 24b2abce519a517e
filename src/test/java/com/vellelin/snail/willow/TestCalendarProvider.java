package com.vellelin.snail.willow;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The device's calendar for the tests: Robolectric has no calendar provider, so the tests register
 * this one under CalendarContract.AUTHORITY. It keeps the calendars, events and reminders tables
 * (content://com.android.calendar/{calendars,events,reminders}) in an in-memory SQLite database;
 * a column is added the first time a row brings it.
 */
public class TestCalendarProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // An in-memory database, so each new provider starts with empty tables and nothing
        // outlives it.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        // Only the first path segment is read, so an appended row id does not narrow a query,
        // update or delete.
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        for (String column : values.keySet()) {
            // the table's columns as they are now (a cached "SELECT *" keeps the columns it was first prepared with)
            try (Cursor c = db.rawQuery("SELECT name FROM pragma_table_info(?) WHERE name = ?", new String[]{table, column})) {
                // A missing column is added with no type. The loop runs before the insert so that
                // every key in values has a column to land in.
                if (!c.moveToFirst()) db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            }
        }
        long id = db.insert(table, null, values);
        // insert returns -1 on failure, which is answered here with null. On success the query
        // part is dropped and the new id appended, as in events/7.
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
