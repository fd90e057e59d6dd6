/*
 * Opens the database file named shq_goods and creates its single goods table on first use. Because
 * the version is 1 and onUpgrade is empty, schema changes don't reach an existing file.
 */
package com.solrorel.shq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GoodsSqliteHelper extends SQLiteOpenHelper {
    private static final int version = 1;
    public static final String SHQ_NAME = "shq_goods";


    public static final String SEARCH_TABLE_NAME = "shq_goods";

    /**
     * GoodsData reads columns by position, so this order (_id, shopSeq, userSeq, count, goodsId,
     * classId) must stay as it is.
     */
    private static final String CREATE_SEARCH_TABLE = "Create table shq_goods (_id integer primary key autoincrement, shopSeq text, userSeq text, count integer, goodsId text, classId integer )";

    public GoodsSqliteHelper(Context context) {
        super(context, SHQ_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
//        商品表
        db.execSQL(CREATE_SEARCH_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
