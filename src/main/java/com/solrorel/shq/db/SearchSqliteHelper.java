/*
 * Opens the shq database file, which holds five search tables with the same layout: _id, layoutId,
 * btnType and content. onCreate builds all of them when the file is new. onOpen also creates the
 * amusement table on each writable open, so a file lacking that table gains it without a version
 * change.
 */
package com.solrorel.shq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchSqliteHelper extends SQLiteOpenHelper {
    private static final int version = 1;
    public static final String SHQ_NAME = "shq";

    public static final String SEARCH_FRIST_TABLE_NAME = "shq_search_frist";
    public static final String SEARCH_CATE_TABLE_NAME = "shq_search_cate";
    public static final String SEARCH_TABLE_NAME = "shq_search";
    public static final String SEARCH_JOB_TABLE_NAME = "shq_search_job";
    public static final String SEARCH_AMUSEMENT_TABLE_NAME = "shq_search_amusement";
    /**
     * Type values that SearchDatabase maps to table names.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    private static final String CREATE_SEARCH_FRIST_TABLE = "Create table " + SEARCH_FRIST_TABLE_NAME + " (_id integer primary key autoincrement, layoutId integer, btnType integer, content text )";
    private static final String CREATE_SEARCH_CATE_TABLE = "Create table " + SEARCH_CATE_TABLE_NAME + " (_id integer primary key autoincrement, layoutId integer, btnType integer, content text )";
    private static final String CREATE_SEARCH_TABLE = "Create table " + SEARCH_TABLE_NAME + " (_id integer primary key autoincrement, layoutId integer, btnType integer, content text )";
    private static final String CREATE_SEARCH_JOB_TABLE = "Create table " + SEARCH_JOB_TABLE_NAME + " (_id integer primary key autoincrement, layoutId integer, btnType integer, content text )";
    /**
     * Only this statement uses if not exists, which lets it run on every open without failing once
     * the table is there.
     */
    private static final String CREATE_SEARCH_AMUSEMENT_TABLE = "Create table if not exists " + SEARCH_AMUSEMENT_TABLE_NAME + " (_id integer primary key autoincrement, layoutId integer, btnType integer, content text )";

    private int type;


    public SearchSqliteHelper(Context context, int mType) {
        // All instances share one database file, whatever type they are given.
        super(context, SHQ_NAME, null, version);
        this.type = mType;
    }

    /**
     * Runs only when the file is first created. With version fixed at 1 and an empty onUpgrade, a
     * table added here never reaches a database that already exists; onOpen adds the amusement
     * table to such a file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
//        第一个搜索的数据库
        db.execSQL(CREATE_SEARCH_TABLE);
//        第二个搜索的数据库
        db.execSQL(CREATE_SEARCH_CATE_TABLE);
//        第三个搜索的数据库
        db.execSQL(CREATE_SEARCH_JOB_TABLE);
//        第四个搜索的数据库
        db.execSQL(CREATE_SEARCH_FRIST_TABLE);
        db.execSQL(CREATE_SEARCH_AMUSEMENT_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only database can't run CREATE TABLE, so the step is skipped there.
        if (!db.isReadOnly()) {
            db.execSQL(CREATE_SEARCH_AMUSEMENT_TABLE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
