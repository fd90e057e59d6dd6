package com.solrorel.shq.utils;

import android.util.Log;

/**
 * Log output for the whole app. Messages are turned into text with String.valueOf, so a null or
 * a non-String value is logged as it prints.
 */
public class LogUtils {

    public static boolean isDebug = true;

    public static void d(String tag, Object msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, Object msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, Object msg) {
        if (isDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
