package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image of the big-image viewer; the zoom and drag come from the baiye widget.
 */
public class TouchImageView extends com.solrorel.shq.baiye.widget.TouchImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
