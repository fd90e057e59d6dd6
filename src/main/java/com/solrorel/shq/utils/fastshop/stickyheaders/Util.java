package com.solrorel.shq.utils.fastshop.stickyheaders;

import android.content.Context;

/**
 * Unit conversion for list decorations.
 */
public class Util {

    /** dp to pixels on this device, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
