/*
 * Keeps a recent-search list in SQLite in which each name appears once and the newest row has the
 * highest _id. saveRecords deletes any earlier copy of the name before inserting it, so the name
 * gets a fresh AUTOINCREMENT id. It then trims the table to the MAX_RECORDS highest ids, and
 * queryRecords reads the rows back in descending _id order.
 */
package com.solrorel.shq.utils.map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The place-search history, in a small local database: a saved place moves to the top, the
 * newest first, at most MAX_RECORDS kept.
 */
public class SearchRecordsDao {
    private static final String DB_NAME = "search_records.db";
    private static final String TABLE = "records";
    private static final int MAX_RECORDS = 20;

    private final SQLiteOpenHelper helper;

    public SearchRecordsDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void saveRecords(String record) {
        // Null, empty and whitespace-only names are ignored; other names are stored untrimmed.
        if (record == null || record.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Without this delete, the UNIQUE name column would make the insert fail for a repeated
        // search.
        db.delete(TABLE, "name = ?", new String[]{record});
        ContentValues values = new ContentValues();
        values.put("name", record);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        // Keeps the MAX_RECORDS highest ids; with 21 rows after an insert, the row with the lowest
        // id is removed.
        db.execSQL("DELETE FROM " + TABLE + " WHERE _id NOT IN (SELECT _id FROM " + TABLE + " ORDER BY _id DESC LIMIT ?)",
                new Object[]{MAX_RECORDS});
    }

    public void deleteRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /** The saved places, newest first. */
    public List<String> queryRecords() {
        List<String> records = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
