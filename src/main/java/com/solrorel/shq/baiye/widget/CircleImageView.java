package com.solrorel.shq.baiye.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar view under the baiye name; the drawing comes from utils.CircleImageView.
 */
public class CircleImageView extends com.solrorel.shq.utils.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
