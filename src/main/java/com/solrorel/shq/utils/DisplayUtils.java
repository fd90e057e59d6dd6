package com.solrorel.shq.utils;

import android.content.Context;

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
public class DisplayUtils {

    public static int dipToPx(Context context, float dip) {
        return DisplayUtil.dip2px(context, dip);
    }
}
