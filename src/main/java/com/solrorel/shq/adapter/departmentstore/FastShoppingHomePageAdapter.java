/*
 * Lays out the department-store home page as titled sections, each holding a nested vertical
 * RecyclerView filled by a FastShoppingGuessLikeAdapter. Section type 0 builds a new
 * guess-you-like adapter on every bind. Type 1 reuses one nearby-goods adapter for this adapter's
 * lifetime and appends a goods list only when a new list object arrives. The class is the click
 * listener of the inner adapters and forwards their taps, plus state 3 from the batch button, to
 * the listener set through setItemOnClickListener.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.departmentstore.FastShoppingHomeTypeBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 * 百货 首页
 */

public class FastShoppingHomePageAdapter extends BaseRecyclerAdapter<FastShoppingHomeTypeBean> implements OnClickHomeShopListener {
    private OnClickHomeShopListener onClickItemListener;
    public static final int GUESS_YOU_LIKE = 0;
    public static final int NEARBY_GOODS = 1;
    //附近商品
    private FastShoppingGuessLikeAdapter nearbyAdapter;
    //最近一次加入附近商品适配器的列表
    private Object lastNearbyGoods;

    public FastShoppingHomePageAdapter(Context context) {
        // The base adapter is built in BOTH_HEADER_FOOTER mode around the section rows.
        super(context, BOTH_HEADER_FOOTER);
        nearbyAdapter = new FastShoppingGuessLikeAdapter(mContext, 1);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // All sections share one layout: a title, a batch-manage text, a divider line and the
        // nested list.
        View discountView = mInflater.inflate(R.layout.fast_shop_discount, parent, false);
        return new RecyclerViewHolder(discountView);
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FastShoppingHomeTypeBean item, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        TextView tv_shop_address = viewHolder.getTextView(R.id.fast_shop_tv_text);
        TextView tvBatch = viewHolder.getTextView(R.id.tv_fast_shop_batch);
        RecyclerView recyclerView = ((RecyclerView) viewHolder.get(R.id.recyclerview));
        tv_shop_address.setText(item.getTitle());
        View view = viewHolder.get(R.id.view_line);
        int type = item.getType();
        switch (type) {
            case GUESS_YOU_LIKE:
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // A fresh adapter on each bind, so guess-you-like items are never duplicated; the
                // clear on refresh runs on an adapter that is still empty.
                FastShoppingGuessLikeAdapter guessAdapter = new FastShoppingGuessLikeAdapter(mContext, 0);
                guessAdapter.setItemOnClickListener(this);
                if (item.isRefreshing()) {
                    guessAdapter.clear();
                }
                guessAdapter.addAll(item.getmGuessYouLikeBeen());
                guessAdapter.setItemOnClickListener(this);
                recyclerView.setAdapter(guessAdapter);
                break;
            case NEARBY_GOODS:
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                if (item.isRefreshing()) {
                    nearbyAdapter.clear();
                    lastNearbyGoods = null;
                }
                // Compares list references, not contents: binding list A adds it and remembers A,
                // rebinding with A adds nothing, and a refresh clears both the items and the
                // remembered list, so the next list is added again.
                if (item.getmNearbyGoods() != lastNearbyGoods) {
                    nearbyAdapter.addAll(item.getmNearbyGoods());
                    lastNearbyGoods = item.getmNearbyGoods();
                }
                nearbyAdapter.setItemOnClickListener(this);
                recyclerView.setAdapter(nearbyAdapter);
                break;
        }
        //批量管理显示样式并根据页面是否可以批量管理
        if (item.isFlag()) {
            tvBatch.setVisibility(View.VISIBLE);
        } else {
            tvBatch.setVisibility(View.GONE);
        }
        if (item.isCutlineflag()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        tvBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 3 with position 0 signals the batch-manage tap; this and the forwarded
                // child taps need the outer listener set first.
                onClickItemListener.onClickItemListener(3, 0);
            }
        });
    }

    /**
     * Relays inner adapter taps unchanged: state 0 for guess-you-like, state 1 for nearby goods.
     */
    @Override
    public void onClickItemListener(int state, int childPosition) {
        onClickItemListener.onClickItemListener(state, childPosition);
    }

    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        onClickItemListener = listener;
    }

}
