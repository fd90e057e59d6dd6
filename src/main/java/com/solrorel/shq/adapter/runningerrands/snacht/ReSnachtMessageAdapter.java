/*
 * Lists messages with a footer, using the raw base adapter so each item is a plain Object. Each
 * row shows the item's string form as its title and relabels the edit button as "取消". The delete
 * button reports type 1 with the row position to the listener given through
 * setOnClickDeleteListener.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 * The raw base type means items can be anything. The title is built with o+"", so a null item
 * shows as "null".
 */
public class ReSnachtMessageAdapter extends BaseRecyclerAdapter {
    private OnClickHomeShopListener deleteListener;
    public ReSnachtMessageAdapter(Context ctx) {
        super(ctx, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_snatch_message, parent, false);

        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object o, int position) {
        RecyclerViewHolder vh = (RecyclerViewHolder) holder;
        vh.getTextView(R.id.tv_re_administeraddress_edit).setText("取消");
        TextView tv_delete = vh.getTextView(R.id.tv_re_administeraddress_delete);

        vh.getTextView(R.id.tv_snacht_message_title).setText(o+"");
        vh.getTextView(R.id.tv_snacht_message_time);
        vh.getTextView(R.id.tv_snacht_message_content);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. deleteListener must be set first,
                // because it is called without a null check.
                deleteListener.onClickItemListener(1, position);
            }
        });
    }
    public void setOnClickDeleteListener(OnClickHomeShopListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
