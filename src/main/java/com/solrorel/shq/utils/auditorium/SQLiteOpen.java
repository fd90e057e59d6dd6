/*
 * Opens the app's SQLite database and, when it is first created, builds the Session and Session2
 * tables that message rows are written to.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteOpen extends SQLiteOpenHelper {

    private Context context;

    /**
     * Session holds one row per stored message; StorageUpdateUtils writes ty 0 for text, 2 for
     * image and 3 for voice, with imgUrl or recUrl holding the file path.
     */
    private String CREATE_CONVERSATION = "create table Session " + "(id integer primary key autoincrement,GroupId text, creator text, sender text, messagecontent text, unreadmessages integer, unreadmessagestwo integer, code text, name text, price text, tof text, fof text, type integer, ty integer, imgUrl text, recUrl text , comeFrom text , recld text , time text)";
    private String CREATE_SESSION2 = "create table Session2 " + "(id integer primary key autoincrement,GroupId text, recipient text, sender text, messagecontent text, unreadmessages integer, unreadmessagestwo integer, code text, name text, price text, tof text, fof text, type integer, ty integer, imgUrl text, recUrl text , recld text , isTypeChat text , isPromotionMeeting text , isSingleChat text , time text)";

    static private final String CONVERSATION = "Sessionmessage";

    public SQLiteOpen(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        Log.e("ydp", "---SQLiteOpen--");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CONVERSATION);
        db.execSQL(CREATE_SESSION2);
        Toast("创建");
        Log.e("ydp", "---创建--");
    }

    /**
     * onUpgrade only logs, so raising the version passed to the constructor changes no existing
     * table or column.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("ydp", "---onUpgrade--");
    }

    private void Toast(String msg) {
    }

}
