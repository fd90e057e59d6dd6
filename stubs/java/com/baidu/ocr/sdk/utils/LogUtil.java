// Stand-in for the Baidu OCR SDK's LogUtil: writes to the Android log.
package com.baidu.ocr.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
