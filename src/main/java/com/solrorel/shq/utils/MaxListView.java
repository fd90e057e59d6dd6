/*
 * Caps the ListView's height at listViewHeight pixels: the list measures its rows up to that cap,
 * and past it the rows scroll. A value of -1 leaves the parent's height spec untouched.
 */
package com.solrorel.shq.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that grows with its rows up to a maximum height (pixels), then scrolls.
 */
public class MaxListView extends ListView {

    /**
     * -1 means no cap.
     */
    private int listViewHeight = -1;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        // requestLayout makes the new cap take effect in the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > -1) {
            // AT_MOST replaces the parent's own spec, so the list is as tall as its rows but never
            // taller than the cap.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
