/*
 * Shows a two-column grid of hot shops under a fixed title. Each bind builds a new
 * HomeGridImgAdapter, fills it from the bean's context_lists, and wires the "more" label. Both the
 * grid items and the label report through the same listener with ITEM_TYPE_7.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;

public class GridImgViewHolder extends MyBaseNewViewHolder {

    /**
     * The binding in GridImgViewHolder_ViewBinding fills these fields. They must be set before
     * onBindViewHolder runs.
     */
    TextView tvTitleName;
    TextView tvNameMore;
    RecyclerView homeRlvHotShop;


    public GridImgViewHolder(View itemView) {
        super(itemView);


    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        // The base bind is not called. Only the context is stored.
        this.context = context;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

        homeRlvHotShop.setLayoutManager(gridLayoutManager);

        homeRlvHotShop.setNestedScrollingEnabled(true);
        HomeGridImgAdapter homeGridImgAdapter = new HomeGridImgAdapter(context);
        // The listener is attached only if it already exists at bind time. Setting it later does
        // not reach this adapter.
        if (setItemListener != null) {
            homeGridImgAdapter.setOnClickItemListener((NewShqHomeAdapter.OnClickItemListener) setItemListener);
        }

        homeRlvHotShop.setAdapter(homeGridImgAdapter);

        if (homeListBean != null) {
            // A null bean or a null context_lists leaves the grid empty, but it still gets an
            // adapter.
            if (homeListBean.getContext_lists() != null) {
                homeGridImgAdapter.addAll(homeListBean.getContext_lists(), true);
                homeGridImgAdapter.notifyDataSetChanged();
            }


        }

        tvTitleName.setText("热门店铺");
        // The "more" tap sends the same fixed title string as the item, not a shop.
        tvNameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(setItemListener!=null){
                    ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener("热门店铺",NewShqHomeFragment.ITEM_TYPE_7);

                }
            }
        });


    }
}
