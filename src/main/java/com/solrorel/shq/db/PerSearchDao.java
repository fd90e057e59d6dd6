/*
 * Stores search texts in the per_record table, with the time each was last searched and a count of
 * how many times it was repeated. insert checks contains, then either adds a row with count 0 or
 * calls update with the count from getCount, which raises the count and refreshes the time.
 * queryAll returns every record sorted by SearchRecord's own ordering, and clear empties the
 * table. Each method opens its own database from the helper and closes it before returning.
 */
package com.solrorel.shq.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrorel.shq.bean.perimeter.SearchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/*附近搜索的dao*/
public class PerSearchDao {
    private PerSearchHelper helper;

    public PerSearchDao(Context context) {
        helper = new PerSearchHelper(context);
    }

    public void insert(String text) {
        // Example: the first search for a text stores count 0. The second reads 0 and writes 1,
        // and the third writes 2.
        int flag = contains(text);
        if (flag == 0/*不包含*/) {
            Date date = new Date();
            long time = date.getTime();
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("time", time);
            values.put("text", text);
            values.put("count", 0);
            db.insert(PerSearchHelper.TABLE_NAME, null, values);
            db.close();
        } else/*包含*/ {
            //自增，同时也要修改时间
            update(text, getCount(text));
        }
    }

    /**
     * @param text 判断是否包含这个text
     * @return 如果包含返回1，否则0
     */
    private int contains(String text) {
        int count = 0;
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] columns = new String[]{"time", "text", "count"};
        Cursor cursor = db.query(PerSearchHelper.TABLE_NAME, columns, "text = ?", new String[]{text}, null, null, null);
        // The loop returns on its first row after closing the cursor and database, so any match
        // gives 1 and no match falls through to 0.
        while (cursor.moveToNext()) {
            cursor.close();
            db.close();
            return 1;
        }
        cursor.close();
        db.close();
        return count;
    }

    private int getCount(String text) {
        int count = 0;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(PerSearchHelper.TABLE_NAME, new String[]{"count"}, "text = ?", new String[]{text}, null, null, null);
        // Only the first matching row is read, and with no match the count stays 0.
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }

    public ArrayList<SearchRecord> queryAll() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(PerSearchHelper.TABLE_NAME, new String[]{"time", "text", "count"}, null, null, null, null, null);
        ArrayList<SearchRecord> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            long time = cursor.getLong(0);
            String text = cursor.getString(1);
            int count = cursor.getInt(2);
            SearchRecord record = new SearchRecord(text, time, count);
            list.add(record);
        }
        cursor.close();
        db.close();
        // Sorting happens in memory after the database is closed, using SearchRecord's compareTo.
        Collections.sort(list);
        return list;
    }

    public void update(String text, int count) {
        SQLiteDatabase db = helper.getWritableDatabase();
        //次数自增
        Date date = new Date();
        long time = date.getTime();
        ContentValues values = new ContentValues();
        // count is set to count + 1 from Java, not incremented in SQL. The row also gets the
        // current time.
        values.put("count", count + 1);
        values.put("time", time);
        // Every row whose text equals the argument is updated.
        db.update(PerSearchHelper.TABLE_NAME, values, "text=?", new String[]{text});
        db.close();
    }

    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        //清空全部
        db.delete(PerSearchHelper.TABLE_NAME, null, null);
        db.close();
    }
}
