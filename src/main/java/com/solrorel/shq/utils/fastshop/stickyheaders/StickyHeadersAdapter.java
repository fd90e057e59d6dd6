/*
 * Generic contract for a header adapter: it maps an item position to a header id, then creates and
 * binds a RecyclerView view holder for that header.
 */
package com.solrorel.shq.utils.fastshop.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeadersAdapter<HeaderViewHolder extends RecyclerView.ViewHolder> {
    int getHeaderId(int position);
    HeaderViewHolder onCreateViewHolder(ViewGroup parent);
    void onBindViewHolder(HeaderViewHolder holder, int position);
}
