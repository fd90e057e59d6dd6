/*
 * Stores search history entries in one of the tables of the shq database, chosen by the type given
 * to the constructor. insert adds a row of layout ID, button type and content. delete removes
 * earlier rows with the same content and trims the first row once ten or more exist. query returns
 * rows from the last cursor position back to the first, and deleteAll empties the table.
 */
package com.solrorel.shq.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrorel.shq.bean.SearchDatabean;

import java.util.ArrayList;
import java.util.List;

public class SearchDatabase {
    private String TABLE_NAME = "";
    private final SearchSqliteHelper helper;

    public SearchDatabase(Context context, int type) {
        helper = new SearchSqliteHelper(context, type);
        // Only TYPE_ONE to TYPE_FOUR pick a table; the helper's frist table has no type mapped to
        // it here.
        if (type == SearchSqliteHelper.TYPE_ONE) {
            TABLE_NAME = SearchSqliteHelper.SEARCH_TABLE_NAME;
        } else if (type == SearchSqliteHelper.TYPE_TWO) {
            TABLE_NAME = SearchSqliteHelper.SEARCH_CATE_TABLE_NAME;
        } else if (type == SearchSqliteHelper.TYPE_THREE) {
            TABLE_NAME = SearchSqliteHelper.SEARCH_JOB_TABLE_NAME;
        } else if (type == SearchSqliteHelper.TYPE_FOUR) {
            TABLE_NAME = SearchSqliteHelper.SEARCH_AMUSEMENT_TABLE_NAME;
        }
    }

    public void insert(SearchDatabean databean) {
        String sql = "insert into " + TABLE_NAME;
        String columns = "(layoutId, btnType, content) values(?, ?, ?)";
        sql = sql + columns;
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql, new String[]{"" + databean.getLayoutId(), "" + databean.getBtnType(), databean.getContext()});
        db.close();
    }

    public List<SearchDatabean> query(String way) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<SearchDatabean> list = new ArrayList<>();
        // way is appended right after the table name, so it must begin with a space.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + way, null);
        // Walking from the last row back puts the last rows in cursor order first. On an empty
        // result, moveToLast leaves the cursor before the first row and the loop doesn't run.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            SearchDatabean bean = new SearchDatabean();
            bean.setId(cursor.getInt(0));
            bean.setLayoutId(cursor.getInt(1));
            bean.setBtnType(cursor.getInt(2));
            bean.setContext(cursor.getString(3));
            list.add(bean);
            cursor.moveToPrevious();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
        return list;
    }

    public void delete(String value) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //只保存最新的搜索
            if (value.equals(cursor.getString(3))) {
                int id = cursor.getInt(0);
                db.execSQL("delete from " + TABLE_NAME + " where _id=?", new Integer[]{id});
            }
            cursor.moveToNext();
        }
        //达到10条时删除最早的一条
        if (cursor.getCount() >= 10 && cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            db.execSQL("delete from " + TABLE_NAME + " where _id=?", new Integer[]{id});

        }
        cursor.close();
        db.close();
    }

    public void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    public void destroy() {
        helper.close();
    }
}
