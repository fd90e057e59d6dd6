package com.solrorel.shq.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small helpers of the push code: blank-text test and network check.
 */
public class ExampleUtil {

    /**
     * True for null, empty or blank text, and for the text "null".
     */
    public static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }
        String trimmed = s.trim();
        return trimmed.length() == 0 || "null".equalsIgnoreCase(trimmed);
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
