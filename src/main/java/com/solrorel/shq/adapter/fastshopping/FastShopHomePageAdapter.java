/*
 * Binds the fast-shopping home page as a list of sections. Each FastShopHomeTypeBean's type picks
 * the nested adapter placed in that section's inner RecyclerView: a three-column discount grid, a
 * guess-you-like list, or a nearby-shop list. The class also acts as the listener for those nested
 * adapters and relays their clicks to the listener set from outside. The nearby-shop adapter is
 * created once and keeps its items across binds, so new shop lists are appended to it rather than
 * replacing it.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.FastShopHomeTypeBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;

/**
 * 快购的整个首页适配器
 */
public class FastShopHomePageAdapter extends BaseRecyclerAdapter<FastShopHomeTypeBean> implements OnClickHomeShopListener {
    private static final int HEADER_VIEW = 0;
    //猜你喜欢列表类型
    private static final int GUESS_YOU_LIKE = 1;
    //附近店铺列表类型
    private static final int NEARBY_SHOP = 2;
    private OnClickHomeShopListener onClickItemListener;
    /**
     * This one instance is reused for every bind, so its items build up across lists until a
     * refreshing bean clears them.
     */
    private FastShopGuessYouLikeAdapter nearbyAdapter;
    //最近一次加入附近店铺适配器的列表
    private Object lastNearbyShops;

    public FastShopHomePageAdapter(Context mContext) {
        super(mContext, BOTH_HEADER_FOOTER);
        //附近店铺的适配器
        nearbyAdapter = new FastShopGuessYouLikeAdapter(mContext, 2);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fast_shop_discount, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FastShopHomeTypeBean item, final int position) {
        RecyclerViewHolder holder2 = (RecyclerViewHolder) holder;
        TextView textView = holder2.getTextView(R.id.fast_shop_tv_text);
        TextView textView2 = holder2.getTextView(R.id.tv_fast_shop_batch);
        RecyclerView recyclerView = (RecyclerView) holder2.get(R.id.recyclerview);
        textView.setText(item.getTitle());
        View view = holder2.get(R.id.view_line);
        //根据type的类型添加不同的适配器
        switch (item.getType()) {
            case HEADER_VIEW:
                // Three columns, one for each cell in FastShopHomeDiscountsAdapter.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                String[] titles = mContext.getResources().getStringArray(R.array.cate_home_discounts_title);
                String[] subtitles = mContext.getResources().getStringArray(R.array.cate_home_discounts_subtitle);
                FastShopHomeDiscountsAdapter adapter = new FastShopHomeDiscountsAdapter(mContext);
                adapter.addAll(titles, subtitles);
                adapter.setItemOnClickListener(FastShopHomePageAdapter.this);
                recyclerView.setAdapter(adapter);
                break;
            case GUESS_YOU_LIKE:
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // A new adapter is built on every bind, so it holds only the current bean's goods.
                FastShopGuessYouLikeAdapter likeAdapter = new FastShopGuessYouLikeAdapter(mContext, 1);
                likeAdapter.setItemOnClickListener(FastShopHomePageAdapter.this);
                if (item.isRefreshing()) {
                    likeAdapter.clear();
                }
                likeAdapter.addAll(item.getGuessYouLikeBeen());
                recyclerView.setAdapter(likeAdapter);
                break;
            case NEARBY_SHOP:
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                if (item.isRefreshing()) {
                    nearbyAdapter.clear();
                    // Resetting the reference makes the next list get appended even if it is the
                    // same object that was added before the refresh.
                    lastNearbyShops = null;
                }
                // For example, binding list A appends it, rebinding with A again is skipped, and a
                // new list B is appended after A's shops.
                if (item.getNearbyShopBean() != lastNearbyShops) {
                    nearbyAdapter.addAll(item.getNearbyShopBean());
                    lastNearbyShops = item.getNearbyShopBean();
                }
                nearbyAdapter.setItemOnClickListener(FastShopHomePageAdapter.this);
                recyclerView.setAdapter(nearbyAdapter);
                break;
        }
        // isFlag controls whether the batch text is shown, and isCutlineflag controls whether the
        // divider line is shown.
        if (item.isFlag()) {
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
        if (item.isCutlineflag()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch text reports type 3 and position 0. Types 0, 1 and 2 come from the
                // discount grid, the guess-you-like list and the nearby-shop list.
                onClickItemListener.onClickItemListener(3, 0);
            }
        });

    }

    @Override
    public void onClickItemListener(int type, int position) {
        // Nested clicks are passed on unchanged, so setItemOnClickListener must be called before
        // any click happens.
        onClickItemListener.onClickItemListener(type, position);
    }

    public void setItemOnClickListener(OnClickHomeShopListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

}
