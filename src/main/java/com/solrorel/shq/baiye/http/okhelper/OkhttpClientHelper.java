/*
 * Holds process-wide static state for HTTP calls; only init acts, storing the given context for
 * the rest of the process.
 */
package com.solrorel.shq.baiye.http.okhelper;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkhttpClientHelper {
    private static Application mContext;
    private static OkhttpClientHelper instanse;
    private static OkHttpClient mOkHttpClient;
    private static Map<Class<?>, List<Call>> callsMap = new ConcurrentHashMap<>();

    public static void init(Context context) {
        // The cast needs the Application object itself; passing an Activity or other Context
        // throws ClassCastException.
        mContext=(Application) context;
    }

}
