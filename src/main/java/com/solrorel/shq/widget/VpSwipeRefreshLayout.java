/*
 * Follows each gesture from its down event. Once the horizontal travel passes the touch slop and
 * is larger than the vertical travel, it stops intercepting for the rest of that gesture, so the
 * children receive the moves. Every other event goes through SwipeRefreshLayout's own
 * interception.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves sideways drags to its children (a ViewPager or swipe menu
 * inside it): once a drag goes more sideways than down, it is not taken as a pull to refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set for one gesture only; it is cleared on down, up and cancel.
     */
    private boolean draggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                draggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingSideways) {
                    // Once sideways, the gesture stays with the children until it ends.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 16, dx 20 and dy 5 counts as sideways, while dx 10 does not yet.
                if (dx > touchSlop && dx > dy) {
                    draggingSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
