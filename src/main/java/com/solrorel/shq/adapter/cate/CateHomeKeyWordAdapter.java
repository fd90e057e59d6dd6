/*
 * Lists search keywords as single text rows filled from CateHomeKeyWordDataBean. Tapping a row
 * reports type -1 with the row position to the listener, which is read without a check and so must
 * be set before any tap.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeKeyWordDataBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

public class CateHomeKeyWordAdapter extends BaseRecyclerAdapter<CateHomeKeyWordDataBean> {
    private OnClickHomeShopListener listener;

    public CateHomeKeyWordAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cate_home_keyword, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateHomeKeyWordDataBean item, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // Each row shows only the keyword name; no other bean field is used.
        recyclerViewHolder.setTextView(R.id.tv_cate_home_keyword, item.getKeywordName());
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code -1 keeps keyword taps apart from the 0 to 3 codes sent by the other
                // home adapters.
                listener.onClickItemListener(-1, position);
            }
        });
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
