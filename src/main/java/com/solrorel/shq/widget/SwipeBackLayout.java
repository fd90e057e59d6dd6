/*
 * Lets the user drag the first child away from the chosen edge with a ViewDragHelper.
 * onInterceptTouchEvent and onTouchEvent feed touches to the helper. Its callback allows movement
 * only along the edge's axis and only away from the edge. On release, the callback settles the
 * child back to the padding origin or fully off-screen, and computeScroll advances that settle
 * frame by frame. onViewPositionChanged finishes the hosting activity once the child is entirely
 * out.
 */
package com.solrorel.shq.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that lets the user drag its content away from one edge (setDragEdge) to close the
 * screen: released past a third of the size, or flung, the content slides out and the activity
 * finishes; otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Part of the width or height that the child must be dragged past for a release to finish the
     * screen.
     */
    private static final float FINISH_FRACTION = 1f / 3;

    /**
     * The callback reads this live, so it should be set before a drag starts.
     */
    private DragEdge dragEdge = DragEdge.LEFT;
    private final ViewDragHelper dragHelper;
    private View target;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    /**
     * Caches the first child on the first call. That view stays the target even if the children
     * change later.
     */
    private View getTarget() {
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target;
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no child, touches are never intercepted.
        return getTarget() != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getTarget() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) moves the child one frame. The view keeps asking for frames until
        // the settle is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the cached target can be captured.
            return child == getTarget();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A zero range on the other axis keeps the helper from capturing drags along it.
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) {
                // LEFT keeps the child between the left padding and the full width, so it can only
                // move right. With width 1080, a drag to -50 gives the padding, and a drag to 2000
                // gives 1080.
                return Math.max(getPaddingLeft(), Math.min(left, getWidth()));
            } else if (dragEdge == DragEdge.RIGHT) {
                // RIGHT mirrors this: the child stays between -width and the left padding, so it
                // can only move left.
                return Math.min(getPaddingLeft(), Math.max(left, -getWidth()));
            }
            // For TOP and BOTTOM the child is pinned horizontally.
            return getPaddingLeft();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragEdge == DragEdge.TOP) {
                // TOP and BOTTOM clamp the vertical position the same way, down from or up to the
                // top padding.
                return Math.max(getPaddingTop(), Math.min(top, getHeight()));
            } else if (dragEdge == DragEdge.BOTTOM) {
                return Math.min(getPaddingTop(), Math.max(top, -getHeight()));
            }
            return getPaddingTop();
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // The default target is the rest position, which slides the child back.
            int finalLeft = getPaddingLeft();
            int finalTop = getPaddingTop();
            int width = getWidth();
            int height = getHeight();
            switch (dragEdge) {
                case LEFT:
                    // With width 1080 the threshold is 360, so a release at left 400 slides out. A
                    // rightward fling faster than ten times the helper's minimum velocity also
                    // slides out.
                    if (child.getLeft() > width * FINISH_FRACTION || xvel > dragHelper.getMinVelocity() * 10) {
                        finalLeft = width;
                    }
                    break;
                case RIGHT:
                    // The position and velocity are negated because this edge moves the child
                    // left.
                    if (-child.getLeft() > width * FINISH_FRACTION || -xvel > dragHelper.getMinVelocity() * 10) {
                        finalLeft = -width;
                    }
                    break;
                case TOP:
                    if (child.getTop() > height * FINISH_FRACTION || yvel > dragHelper.getMinVelocity() * 10) {
                        finalTop = height;
                    }
                    break;
                case BOTTOM:
                    if (-child.getTop() > height * FINISH_FRACTION || -yvel > dragHelper.getMinVelocity() * 10) {
                        finalTop = -height;
                    }
                    break;
            }
            // settleCapturedViewAt returns true while motion remains, and computeScroll carries it
            // on.
            if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The child counts as gone when its offset reaches the full width or height. This
            // happens at the end of an outward settle, or when a drag reaches the clamp limit.
            boolean gone = horizontal() ? Math.abs(left) >= getWidth() : Math.abs(top) >= getHeight();
            // Only an Activity context is finished. Otherwise the content just stays off-screen.
            if (gone && getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.finish();
                // Turning off the close animation avoids a second transition after the content has
                // already slid out.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
