/*
 * Keeps friend and group notifications in an SQLite table, in a database file named after the
 * signed-in IM user, plus an unread count in SharedPreferences keyed by that user. Each method
 * opens a fresh OpenHelper and closes it before returning, so no connection is held between calls.
 */
package com.solrorel.shq.hxease.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;
import com.solrorel.shq.hxease.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请与通知（每个即时通讯账号一个库）
 */
public class InviteMessgeDao {
    public static final String TABLE_NAME = "new_friends_msgs";
    private static final String PREFS = "hx_invite_unread";

    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context.getApplicationContext();
    }

    private static String user() {
        String user = EMClient.getInstance().getCurrentUser();
        // With no signed-in user the name becomes an empty string rather than null, so the file
        // name and the preference key can still be built.
        return user == null ? "" : user;
    }

    /** The signed-in user's database; the caller closes it. */
    static OpenHelper open(Context context) {
        return new OpenHelper(context.getApplicationContext(), user() + "_demo.db");
    }

    /**
     * 保存一条通知
     *
     * @return 新记录的 id
     */
    public Integer saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("groupid", message.getGroupId());
        values.put("groupname", message.getGroupName());
        values.put("reason", message.getReason());
        values.put("time", message.getTime());
        // The status is stored by enum ordinal, so reordering the InviteMessageStatus constants
        // changes how existing rows read back.
        values.put("status", message.getStatus().ordinal());
        values.put("groupinviter", message.getGroupInviter());
        OpenHelper helper = open(context);
        try {
            // SQLiteDatabase.insert returns -1 on failure, and that value is then set on the
            // message and returned.
            int id = (int) helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            message.setId(id);
            return id;
        } finally {
            helper.close();
        }
    }

    public void updateMessage(int msgId, ContentValues values) {
        OpenHelper helper = open(context);
        try {
            // Only the columns named in values change; a msgId with no matching row updates
            // nothing.
            helper.getWritableDatabase().update(TABLE_NAME, values, "id = ?", new String[]{String.valueOf(msgId)});
        } finally {
            helper.close();
        }
    }

    /**
     * 全部通知，新的在前
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> list = new ArrayList<>();
        OpenHelper helper = open(context);
        // The id column is AUTOINCREMENT, so ordering by id DESC lists the most recently saved
        // rows first.
        Cursor cursor = helper.getWritableDatabase().query(TABLE_NAME, null, null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setId(cursor.getInt(cursor.getColumnIndex("id")));
                msg.setFrom(cursor.getString(cursor.getColumnIndex("username")));
                msg.setGroupId(cursor.getString(cursor.getColumnIndex("groupid")));
                msg.setGroupName(cursor.getString(cursor.getColumnIndex("groupname")));
                msg.setReason(cursor.getString(cursor.getColumnIndex("reason")));
                msg.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                msg.setGroupInviter(cursor.getString(cursor.getColumnIndex("groupinviter")));
                // Turns the stored ordinal back into the enum, matching saveMessage.
                msg.setStatus(InviteMessage.InviteMessageStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
                list.add(msg);
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * 删除某人发来的通知
     */
    public void deleteMessage(String from) {
        OpenHelper helper = open(context);
        try {
            // Removes every row from that sender, group notifications included.
            helper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{from});
        } finally {
            helper.close();
        }
    }

    public int getUnreadMessagesCount() {
        // Defaults to 0 for a user with no stored count.
        return prefs().getInt(user(), 0);
    }

    public void saveUnreadMessageCount(int count) {
        prefs().edit().putInt(user(), count).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context, String name) {
            // Version 1 with an empty onUpgrade: tables are created only when the file does not
            // exist yet, so a schema change needs a version bump and upgrade code.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, "
                    + "groupname TEXT, reason TEXT, status INTEGER, time INTEGER, groupinviter TEXT)");
            // UserDao's table lives in the same per-user file, so it is created here too.
            db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
