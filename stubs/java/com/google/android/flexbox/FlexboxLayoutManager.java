// Stand-in for Flexbox (com.google.android.flexbox) on the support RecyclerView, written from this app's calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right in rows, starting a new row when the next item does not fit the
 * width; rows stack downward and scroll vertically. With AlignItems.STRETCH each item takes the
 * height of its row, otherwise items sit at the row's top.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mAlignItems = AlignItems.STRETCH;
    private int mScrollOffset;
    private int mContentHeight;

    /**
     * The context argument is ignored here, while the real FlexboxLayoutManager keeps it.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public void setAlignItems(int alignItems) {
        if (mAlignItems != alignItems) {
            mAlignItems = alignItems;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound, measured and attached on each layout pass, and scrolling only
        // shifts the attached views; the real Flexbox lays out just the visible area and recycles
        // views that scroll out of it.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = itemWidth(child);
            if (!row.isEmpty() && rowWidth + width > available) {
                top += layoutRow(row, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += width;
        }
        top += layoutRow(row, top);
        mContentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int offset = Math.min(mScrollOffset, maxOffset);
        mScrollOffset = 0;
        if (offset > 0) {
            offsetChildrenVertical(-offset);
            mScrollOffset = offset;
        }
    }

    private int itemWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Places one row at top and returns its height. */
    private int layoutRow(List<View> row, int top) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, itemHeight(child));
        }
        int left = getPaddingLeft();
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = itemWidth(child);
            int childHeight = itemHeight(child);
            if (mAlignItems == AlignItems.STRETCH && childHeight < height) {
                int decorated = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                int exactHeight = height - lp.topMargin - lp.bottomMargin - decorated;
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, exactHeight), View.MeasureSpec.EXACTLY));
                childHeight = height;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + childHeight);
            left += width;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxOffset));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            mScrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(mContentHeight, getHeight());
    }
}
