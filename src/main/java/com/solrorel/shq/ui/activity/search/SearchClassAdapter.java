/*
 * Adapter for the history list, built in footer-only mode: each SearchDatabean is shown as one
 * text row in the item_search_history layout. The footer is restyled into a clear-all entry whose
 * clicks go to the listener set through setOnClickFooterView.
 */
package com.solrorel.shq.ui.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.oto.adapter.base.FooterViewHolder;

public class SearchClassAdapter extends BaseRecyclerAdapter<SearchDatabean> {

    /**
     * Must be set through setOnClickFooterView before the footer can be tapped, because the click
     * handler calls it directly.
     */
    private OnClickHomeShopListener listener;

    public SearchClassAdapter(Context mContext) {
        super(mContext, ONLY_FOOTER);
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


    @Override
    protected void onBindFootViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindFootViewHolder(holder, position);
        FooterViewHolder mHolder = (FooterViewHolder) holder;
        // The footer is forced visible and its progress bar hidden, so it shows only as the
        // clear-all text.
        mHolder.itemView.setVisibility(View.VISIBLE);
        mHolder.pb_footer.setVisibility(View.GONE);
        mHolder.tv_footer.setTextColor(Color.parseColor("#666666"));
        mHolder.tv_footer.setText("清除所有搜索记录");
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the footer's view id as the flag along with the footer's position;
                // SearchClassActivity ignores both.
                listener.onClickItemListener(R.id.tv_footer, position);
            }
        });
    }

    public void setOnClickFooterView(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
