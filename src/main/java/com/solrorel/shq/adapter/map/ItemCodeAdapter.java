/*
 * Lists ItemCodeRoot.DataBean entries as single text rows, each showing the entry's CN value in
 * the textView of item_shop_code_text.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.map.ItemCodeRoot;

public class ItemCodeAdapter extends BaseRecyclerAdapter<ItemCodeRoot.DataBean> {

    public ItemCodeAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row use the layout params
        // declared in the XML, while RecyclerView attaches it itself.
        View v = mInflater.inflate(R.layout.item_shop_code_text,parent,false);
        return new RecyclerViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ItemCodeRoot.DataBean item, int position) {
        // Any exception while binding, such as a holder of another type, is printed and the row
        // keeps its previous text.
        try {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            viewHolder.getTextView(R.id.textView).setText(item.getCN());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
