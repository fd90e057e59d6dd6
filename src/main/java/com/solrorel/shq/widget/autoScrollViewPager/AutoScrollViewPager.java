/*
 * Swaps ViewPager's private scroller for a DurationScroller that uses the pager's own
 * interpolator. setScrollFactgor then scales the length of each page animation. dispatchTouchEvent
 * records where a press starts. If the release lands within the touch slop on both axes, it
 * reports a tap on the current page. Touches always continue to ViewPager, so tapping never blocks
 * paging.
 */
package com.solrorel.shq.widget.autoScrollViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Banner ViewPager: setScrollFactgor slows down (factor above 1) or speeds up the page change
 * animation, and a tap on a page is reported to OnPageClickListener with the current page.
 */
public class AutoScrollViewPager extends ViewPager {

    public interface OnPageClickListener {
        void onPageClick(AutoScrollViewPager pager, int position);
    }

    private OnPageClickListener onPageClickListener;
    /**
     * Stays null if the reflection fails, and setScrollFactgor then does nothing.
     */
    private DurationScroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Runs in the constructor so the replacement scroller is in place before any page change.
        setViewPagerScroller();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
    }

    /**
     * Multiplies the duration of page change animations.
     */
    public void setScrollFactgor(double factor) {
        if (scroller != null) {
            scroller.setScrollFactor(factor);
        }
    }

    private void setViewPagerScroller() {
        try {
            // Reaches the pager's private fields by name. Any exception is printed and leaves the
            // default scroller in place.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, so it is read with a null receiver.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs a listener, an adapter with at least one page, and less than the
                // slop of movement on each axis. With a slop of 16, moving 10 and 3 counts as a
                // tap.
                if (onPageClickListener != null && getAdapter() != null && getAdapter().getCount() > 0
                        && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                    onPageClickListener.onPageClick(this, getCurrentItem());
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class DurationScroller extends Scroller {
        private double scrollFactor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setScrollFactor(double scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 600ms scroll becomes 1200ms with factor 2 and 300ms with factor 0.5. The cast
            // drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
