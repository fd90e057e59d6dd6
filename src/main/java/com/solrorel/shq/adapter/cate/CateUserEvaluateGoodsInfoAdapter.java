/*
 * Shows one text cell per goods entry inside an evaluation row; each entry is a list of strings,
 * and only its first string is displayed.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;

import java.util.List;

public class CateUserEvaluateGoodsInfoAdapter extends BaseRecyclerAdapter<List<String>> {

    public CateUserEvaluateGoodsInfoAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_user_evaluate_goods, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, List<String> goodsInfotList, int position) {
        // Holders of any other type are left unbound; each inner list needs at least one string,
        // or get(0) throws.
        if(holder instanceof RecyclerViewHolder){
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            TextView goods_text = viewHolder.getTextView(R.id.tv_cate_user_goods);
            goods_text.setText(goodsInfotList.get(0));
        }
    }
}
