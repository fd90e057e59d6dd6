// Stand-in for the ChinaUMS UnifyPay SDK's LogUtil: writes to the Android log.
package com.chinaums.pppay.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        e("LogUtil", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
