/*
 * Supplies sticky category headers for a goods list. Each goods item's getId serves both as its
 * header id and as an index into the category list, whose name is shown. Items with the same id
 * share one header. setData must run before any header is bound, and it triggers no redraw by
 * itself.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateGoodsInfoBean;
import com.solrorel.shq.bean.cate.CateShopGoodsDataBean;
import com.solrorel.shq.utils.fastshop.stickyheaders.StickyHeadersAdapter;

import java.util.List;

public class CateShopsCategoryHeaderAdapter implements StickyHeadersAdapter<RecyclerViewHolder> {
    private List<CateGoodsInfoBean> goodsDataBeen;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<CateShopGoodsDataBean> shopGoodsDataBeen;

    public CateShopsCategoryHeaderAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = mInflater.inflate(R.layout.item_simple_text2, parent, false);
        return new RecyclerViewHolder(v);
    }

    /**
     * getId is used as a list index, so ids must fall in 0..size-1 of the category list. For
     * example, an id of 2 shows the name of the third category.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // 更新每个category标头数据
        holder.setTextView(R.id.textView, shopGoodsDataBeen.get(goodsDataBeen.get(position).getId()).getName());
    }

    @Override
    public int getHeaderId(int position) {
        // 返回每个category对应相同的id，让其认为是相同的标头
        return goodsDataBeen.get(position).getId();
    }

    /**
     * 设置数据
     *
     * @param goodsDataBeen
     * @param shopGoodsDataBeen
     */
    public void setData(List<CateGoodsInfoBean> goodsDataBeen, List<CateShopGoodsDataBean> shopGoodsDataBeen) {
        // Both lists are kept by reference. The RecyclerView is not notified, so the caller must
        // refresh it.
        this.goodsDataBeen = goodsDataBeen;
        this.shopGoodsDataBeen = shopGoodsDataBeen;
    }
}
