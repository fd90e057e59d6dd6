/*
 * Builds the picker's region table in SQLite the first time the database is opened, then answers
 * queries by level. SQLiteOpenHelper runs onCreate, and therefore fill, only when region.db does
 * not exist yet. getProvencesOrCity opens the database lazily through getReadableDatabase, so the
 * first query is what triggers the fill.
 */
package com.solrorel.shq.utils.map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrorel.shq.bean.map.RegionInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The region table (provinces, cities) of the city picker. The database is filled on first use
 * from the asset region.txt, one region a line: id, parent id, level (1 province, 2 city), name,
 * separated by tabs.
 */
public class RegionDAO {
    private static final String DB_NAME = "region.db";
    private static final String TABLE = "region";

    private final SQLiteOpenHelper helper;

    public RegionDAO(final Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, parent INTEGER, level INTEGER, name TEXT)");
                // fill writes through the db handed to onCreate, because the helper is still in
                // the middle of opening the database.
                fill(context, db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static void fill(Context context, SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("region.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                // Lines with fewer than four tab-separated fields, or starting with #, are
                // skipped; "12\t1\t2\tName" becomes id 12, parent 1, level 2.
                if (fields.length < 4 || line.startsWith("#")) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("id", Integer.parseInt(fields[0].trim()));
                values.put("parent", Integer.parseInt(fields[1].trim()));
                values.put("level", Integer.parseInt(fields[2].trim()));
                values.put("name", fields[3].trim());
                db.insert(TABLE, null, values);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The regions of the level: 1 provinces, 2 cities. */
    public List<RegionInfo> getProvencesOrCity(Integer level) {
        List<RegionInfo> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "name"}, "level = ?",
                new String[]{String.valueOf(level)}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                RegionInfo info = new RegionInfo();
                info.setId(cursor.getInt(0));
                info.setName(cursor.getString(1));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
