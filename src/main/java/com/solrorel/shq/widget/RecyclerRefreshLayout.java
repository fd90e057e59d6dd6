package com.solrorel.shq.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * SwipeRefreshLayout with load-more: pulling down calls onRefreshing, scrolling the RecyclerView
 * inside it to its end calls onLoadMore. While a load runs (setOnLoading(true), or a load-more
 * this layout started) no second load starts; onComplete ends the load and the spinner.
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }

    private SuperRefreshLayoutListener listener;
    private RecyclerView mRecyclerView;
    private boolean mIsOnLoading = false;
    private boolean mCanLoadMore = true;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.canScrollVertically(-1)
                    && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }

    /** With wrap_content it is as tall as the rows of its RecyclerView, within the room it is given. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RecyclerView list = findRecyclerView(this);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && list != null) {
            measureChild(list, widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(list.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mRecyclerView == null) {
            mRecyclerView = findRecyclerView(this);
            if (mRecyclerView != null) {
                mRecyclerView.addOnScrollListener(mScrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            return mRecyclerView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    /**
     * Pull-down callback; may also be called directly. Starts a refresh through the listener
     * unless a load is running; otherwise (or without a listener) it just stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    private void loadMore() {
        if (listener == null || !mCanLoadMore || mIsOnLoading || isRefreshing()) {
            return;
        }
        setOnLoading(true);
        listener.onLoadMore();
    }

    public void setOnLoading(boolean loading) {
        mIsOnLoading = loading;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * A load has finished: loads may start again and the spinner stops.
     */
    public void onComplete() {
        setOnLoading(false);
        setRefreshing(false);
    }
}
