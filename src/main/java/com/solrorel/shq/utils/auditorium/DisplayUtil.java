/*
 * Pixel-to-dp and pixel-to-sp conversions that divide by density or font-scaled density and round
 * to the nearest int.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;

/**
 * 像素换算：px 转 dp、px 转 sp（dp 转 px 见父类）
 */
public class DisplayUtil extends com.solrorel.shq.utils.DisplayUtil {

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 48 px at density 3.0 gives 48 / 3 + 0.5 = 16.5, which is cast to 16.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
