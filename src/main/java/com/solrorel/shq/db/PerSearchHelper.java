/*
 * Creates the per_search.db file with one per_record table that holds a search's time, text and
 * count.
 */
package com.solrorel.shq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PerSearchHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "per_record";

    public PerSearchHelper(Context context) {
        super(context, "per_search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time, text and count have no declared type, so SQLite stores each value with whatever
        // type it is given.
        String sql = "CREATE TABLE " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,time,text,count)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
