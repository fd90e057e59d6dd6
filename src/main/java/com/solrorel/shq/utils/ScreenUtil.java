/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.solrorel.shq.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
