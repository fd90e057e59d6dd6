/*
 * Static helpers that read device and app state straight from Android on every call, with nothing
 * cached: screen metrics from resources, build constants, package info from the package manager,
 * the running process list from the activity manager and the active network from the connectivity
 * manager. getNetworkType folds the active network's transport and mobile subtype into the coarse
 * NetworkType enum.
 */
package com.solrorel.shq.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solrorel.shq.AppContext;

import java.util.List;

/**
 * Device facts: screen size, density, network type, versions and whether an app is running.
 * Methods without a Context use the application context.
 */
public class TDevice {

    /**
     * NETWORK_NO means there is no active network or it is not connected; NETWORK_UNKNOWN covers
     * connected networks that are neither Wi-Fi nor a listed mobile subtype.
     */
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /**
     * Read afresh on each call; getScreenWidth and getScreenHeight both go through it.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return AppContext.context().getResources().getDisplayMetrics();
    }

    /**
     * widthPixels is an int widened to float, so the result is a whole number such as 1080.0.
     */
    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * applyDimension multiplies by the display density without rounding: at density 3.0, 16 dp
     * gives 48.0 px and 16.5 dp gives 49.5.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The installed version code of a package, or -1 when the package is not installed.
     */
    public static int getVersionCode(String packageName) {
        try {
            return AppContext.context().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 1: the app is in the foreground, 2: it runs in the background, 3: it is not running.
     */
    public static int getAppSatus(Context context, String packageName) {
        // The first process whose name equals the package name decides; IMPORTANCE_FOREGROUND
        // gives 1 and any other importance (visible, service, cached) gives 2.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list is treated like an empty one and falls through to 3.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (packageName.equals(info.processName)) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 2;
                }
            }
        }
        return 3;
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any transport other than Wi-Fi or mobile, such as Ethernet, reports NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Only mobile subtypes reach this switch; any subtype not listed, for example
        // NETWORK_TYPE_NR, falls to the default and gives NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN (mobile data carried over Wi-Fi) is reported as 4G together with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
