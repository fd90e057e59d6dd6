/*
 * Stores IM data for DemoHelper: contacts in an in-memory map keyed by user name, and the current
 * user name in private SharedPreferences.
 */
package com.solrorel.shq.hxease;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * IM data kept on the device: the contacts seen so far (user name, nick, avatar) and the current
 * user name.
 */
public class DemoModel {

    private static final String PREFS = "hx_demo_model";
    private static final String KEY_CURRENT_USER = "current_user";

    private final SharedPreferences preferences;
    private final Map<String, EaseUser> contacts = new HashMap<>();

    public DemoModel(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveContact(EaseUser user) {
        if (user != null && user.getUsername() != null) {
            // A user with the same name replaces the earlier entry; null users and null names are
            // skipped.
            contacts.put(user.getUsername(), user);
        }
    }

    public Map<String, EaseUser> getContactList() {
        // Returns a copy, so callers cannot change the stored map.
        return new HashMap<>(contacts);
    }

    public void setCurrentUserName(String username) {
        preferences.edit().putString(KEY_CURRENT_USER, username).apply();
    }

    public String getCurrentUserName() {
        // Returns null until a name has been saved.
        return preferences.getString(KEY_CURRENT_USER, null);
    }
}
