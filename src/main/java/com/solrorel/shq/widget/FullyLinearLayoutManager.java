package com.solrorel.shq.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists placed inside a scrolling parent: with wrap_content the list
 * measures all of its rows (LinearLayoutManager auto-measures), so it shows fully and the parent does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
