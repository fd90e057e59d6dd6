/*
 * Shows search history rows with the same layout and binding as SearchClassAdapter. It is built in
 * header-only mode and has no footer handling or click listener of its own.
 */
package com.solrorel.shq.ui.activity.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.SearchDatabean;

public class SearchMainAdapter extends BaseRecyclerAdapter<SearchDatabean> {


    public SearchMainAdapter(Context mContext) {
        // ONLY_HEADER in place of ONLY_FOOTER is the only setup difference from
        // SearchClassAdapter.
        super(mContext, ONLY_HEADER);

    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_search_history, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchDatabean model, int position) {
        RecyclerViewHolder mHolder = (RecyclerViewHolder) holder;
        mHolder.setTextView(R.id.tv_search_histhoy_text, model.getContext());
    }


}
