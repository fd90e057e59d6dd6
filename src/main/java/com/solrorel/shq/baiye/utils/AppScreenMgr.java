package com.solrorel.shq.baiye.utils;

import android.content.Context;

/**
 * Screen size helper.
 */
public class AppScreenMgr {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
