package com.solrorel.shq.utils;

import android.content.Context;

/**
 * The bottom sheet dialog of the catering screens, under the shared utils name.
 */
public class BottomSlideDialog extends com.solrorel.shq.oto.dialog.BottomSlideDialog {

    public BottomSlideDialog(Context context) {
        super(context);
    }

    public BottomSlideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
