package com.solrorel.shq.baiye.dialog;

import android.content.Context;

/**
 * The shared bottom sheet dialog (utils.BottomSlideDialog) under the baiye name.
 */
public class BottomSlideDialog extends com.solrorel.shq.utils.BottomSlideDialog {

    public BottomSlideDialog(Context context) {
        super(context);
    }

    public BottomSlideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
