package com.solrorel.shq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Stores one object per class as JSON. Each class has its own preferences file, named by the
 * class's full name, and the JSON sits under the class's simple name. load returns null when
 * nothing has been saved for the class.
 */
public class SharedPreferencesHelper {

    private static final String COMMON_FILE = "shq_common";
    private static final Gson GSON = new Gson();

    public static SharedPreferences getSharedPreferences(Context context, Class<?> clazz) {
        return context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
    }

    public static <T> T load(Context context, Class<T> clazz) {
        String json = getSharedPreferences(context, clazz).getString(clazz.getSimpleName(), "");
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes synchronously and returns whether the write reached storage.
     */
    public static boolean save(Context context, Object object) {
        return edit(context, object).commit();
    }

    /**
     * Same as save, but the write to storage happens in the background.
     */
    public static void saveAsync(Context context, Object object) {
        edit(context, object).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(COMMON_FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    private static SharedPreferences.Editor edit(Context context, Object object) {
        Class<?> clazz = object.getClass();
        return getSharedPreferences(context, clazz).edit()
                .putString(clazz.getSimpleName(), GSON.toJson(object));
    }
}
