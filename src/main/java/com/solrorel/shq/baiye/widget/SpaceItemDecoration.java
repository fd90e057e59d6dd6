package com.solrorel.shq.baiye.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gap between the items of a list: below each item (VERTICAL) or to its right (HORIZONTAL).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int space;
    private final int orientation;

    /**
     * @param space       gap in pixels
     * @param orientation VERTICAL (0) or HORIZONTAL (1)
     */
    public SpaceItemDecoration(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
