/*
 * Registers itself as the ViewPager's page change listener and sizes itself from the adapter's
 * page count. onDraw paints every dot translucent, then paints the white dot currentPage +
 * pageOffset steps from the first one. Outside snap mode, onPageScrolled updates both values on
 * every scroll frame, so the dot slides. In snap mode only onPageSelected moves the dot, and the
 * offset is ignored.
 */
package com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot filled. In snap mode
 * the filled dot jumps when a page is selected; otherwise it follows the swipe.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp. The gap defaults to one dot diameter.
     */
    private final float radius;
    private float gap;

    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 2 * radius;
        pageFill.setColor(Color.parseColor("#80FFFFFF"));
        selectedFill.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        // Passing the same pager again does nothing, so the listener is never registered twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // The pager must not be null, because it is used here directly.
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        // A new layout is requested because the width depends on the page count.
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    /**
     * Space between two dots, in pixels.
     */
    public void setPadding(int padding) {
        // Takes a single int, so the view's own four-sided padding is not changed.
        this.gap = padding;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // At density 2 the radius is 6 and the gap 12, so four pages need 4*12 + 3*12 = 84px, plus
        // padding and one pixel.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight() + 1;
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + gap;
        float total = count * 2 * radius + (count - 1) * gap;
        // Centre of the first dot: the row is centred within the padding, then moved right by one
        // radius.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pageFill);
        }
        // Clamped so the dot stays on the last page if the adapter has fewer pages than before.
        int page = Math.min(currentPage, count - 1);
        float offset = snap ? 0 : pageOffset;
        // For page 1 with offset 0.5, the white dot sits halfway between dots 1 and 2.
        canvas.drawCircle(left + (page + offset) * step, cy, radius, selectedFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            // During a swipe, position is the page on the left and the offset runs from 0 to 1
            // toward the next page.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (snap) {
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
