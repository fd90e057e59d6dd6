/*
 * Reports whether the device has an active network that is connected, through one shared instance;
 * a null context, a missing ConnectivityManager or no active network each give false.
 */
package com.solrorel.shq.baiye.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class DetermineNetworkStatus {
    private static final DetermineNetworkStatus instance = new DetermineNetworkStatus();

    private DetermineNetworkStatus() {
    }

    public static DetermineNetworkStatus getInforDetermineNetwork() {
        return instance;
    }

    public boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is still connecting counts as not connected.
        return info != null && info.isConnected();
    }
}
