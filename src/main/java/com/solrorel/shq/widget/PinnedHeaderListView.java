/*
 * The header view is never added as a child: onMeasure measures it, onLayout places it at the top,
 * configureHeaderView moves it and sets its alpha, and dispatchDraw paints it over the rows. The
 * adapter is consulted only when it implements PinnedHeaderAdapter, and calling
 * configureHeaderView from a scroll listener keeps the header in step between layouts.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with a section header pinned at its top. The adapter implements PinnedHeaderAdapter:
 * it says for each first visible row whether the header is hidden, shown, or being pushed up by
 * the next section, and fills the header for that row. Call configureHeaderView with the first
 * visible position from the list's scroll listener.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Contract with the adapter: a state for a first visible position, and a callback that fills
     * the header for it with an alpha from 0 to 255.
     */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter mAdapter;
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fading edges are turned off while a header is set; requestLayout gets the new header
     * measured and placed.
     */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves mAdapter null, and configureHeaderView then does nothing.
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs, and its size is kept for every
            // later layout call.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Updates the pinned header for the given first visible position.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        switch (mAdapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
                // Moves the header back to the top after it was pushed up.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // With no rows laid out, the header is left as it was.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                // Traced with a 40 px header: a first row ending at 25 puts the header at y = 25 -
                // 40 = -15 and gives alpha 255 * 25 / 40 = 159, so it fades as it leaves; a row
                // bottom of 40 or more keeps y at 0 and full alpha. A zero-height header avoids
                // the division.
                int y = bottom < mHeaderViewHeight ? bottom - mHeaderViewHeight : 0;
                int alpha = mHeaderViewHeight == 0 ? MAX_ALPHA
                        : MAX_ALPHA * (mHeaderViewHeight + y) / mHeaderViewHeight;
                mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                // Laying out again only when the top changes avoids a layout on every scroll step.
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the rows so it lies on top of them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
