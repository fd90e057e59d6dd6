package com.solrorel.shq.utils.fastshop.stickyheaders;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a {@link StickyHeadersItemDecoration} for a list: the items' adapter (its changes make
 * the headers be bound again), the list, and the adapter of the headers.
 */
public class StickyHeadersBuilder {
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private StickyHeadersAdapter mHeadersAdapter;
    private boolean mOverlay;

    public StickyHeadersBuilder setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        return this;
    }

    public StickyHeadersBuilder setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return this;
    }

    /**
     * @param overlay true draws each header over its group's first item instead of above it
     */
    public StickyHeadersBuilder setStickyHeadersAdapter(StickyHeadersAdapter headersAdapter, boolean overlay) {
        this.mHeadersAdapter = headersAdapter;
        this.mOverlay = overlay;
        return this;
    }

    public StickyHeadersItemDecoration build() {
        if (mAdapter == null || mRecyclerView == null || mHeadersAdapter == null) {
            throw new IllegalStateException("adapter, recycler view and sticky headers adapter are required");
        }
        return new StickyHeadersItemDecoration(mAdapter, mHeadersAdapter, mOverlay);
    }
}
