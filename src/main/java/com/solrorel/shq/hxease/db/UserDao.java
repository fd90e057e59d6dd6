/*
 * Deletes the saved contact row for a username, opening the database through InviteMessgeDao's
 * helper and closing it after each call.
 */
package com.solrorel.shq.hxease.db;

import android.content.Context;

/**
 * 本地保存的联系人
 */
public class UserDao {
    public static final String TABLE_NAME = "uers";

    private final Context context;

    public UserDao(Context context) {
        // Holds the application context rather than the caller's, so a long-lived DAO does not
        // keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    public void deleteContact(String username) {
        InviteMessgeDao.OpenHelper helper = InviteMessgeDao.open(context);
        try {
            helper.getWritableDatabase().delete(TABLE_NAME, "username = ?", new String[]{username});
        } finally {
            helper.close();
        }
    }
}
