package com.solrorel.shq.oto.utils;

import android.content.Context;

import com.solrorel.shq.utils.DisplayUtil;

/**
 * Size helpers of the oto pages.
 */
public class MarqueeViewUtils {

    /**
     * dp to pixels at the screen density of the context, rounded.
     */
    public static int dip2px(Context context, int dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
