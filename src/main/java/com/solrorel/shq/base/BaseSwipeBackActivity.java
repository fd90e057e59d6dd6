package com.solrorel.shq.base;

import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.widget.SwipeBackLayout;

/**
 * Screen whose content sits in a SwipeBackLayout: dragging it away from the edge chosen with
 * setDragEdge closes the screen.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(mSwipeBackLayout);
    }

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        mSwipeBackLayout.setDragEdge(dragEdge);
    }
}
