/*
 * Supplies sticky section headers for a goods list, where each goods entry's id selects its
 * category. getHeaderId returns that id, and onBindViewHolder uses the same id as an index into
 * the category list to show that category's name. Each goods id must therefore be a valid index
 * into customTypes: goods at position 7 with id 2 shows the name of customTypes entry 2.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersAdapter;

import java.util.List;

public class FastShopBigramHeaderAdapter implements StickyHeadersAdapter<FastShopBigramHeaderAdapter.ViewHolder> {
    private Context mContext;
    private List<CustomTypes.CustomTypeOne.ShopGoods> mShopGoodsList;
    private List<CustomTypes> mCustomTypes;

    public FastShopBigramHeaderAdapter(Context context, List<CustomTypes.CustomTypeOne.ShopGoods> shopGoodsList, List<CustomTypes> customTypes) {
        this.mContext = context;
        this.mShopGoodsList = shopGoodsList;
        this.mCustomTypes = customTypes;
    }

    /**
     * Replaces both lists together, because ids in the goods list index into the category list.
     * Nothing is redrawn here.
     */
    public void setData(List<CustomTypes.CustomTypeOne.ShopGoods> shopGoodsList, List<CustomTypes> customTypes) {
        this.mShopGoodsList = shopGoodsList;
        this.mCustomTypes = customTypes;
    }

    @Override
    public FastShopBigramHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fast_shop_header_goods_list, parent, false);
        FastShopBigramHeaderAdapter.ViewHolder vh = new FastShopBigramHeaderAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(FastShopBigramHeaderAdapter.ViewHolder viewholder, int position) {
        viewholder.tvGoodsItemTitle.setText(mCustomTypes.get(mShopGoodsList.get(position).getId()).getCustomTypeOne().getCustomTypeName());
    }

    @Override
    public int getHeaderId(int position) {
        // Rows whose goods share an id get the same header id.
        return mShopGoodsList.get(position).getId();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGoodsItemTitle = (TextView) itemView.findViewById(R.id.tvGoodsItemTitle);
        }
    }
}
