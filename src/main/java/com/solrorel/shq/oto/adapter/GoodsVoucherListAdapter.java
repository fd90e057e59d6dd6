/*
 * Shows a list of vouchers in a RecyclerView, one item_coupon row per bean in the inherited mItems
 * list, and reports taps to a single GoodsVoucherList callback. onCreateViewHolder inflates the
 * row and the holder binds its views; onBindViewHolder then writes the discount, threshold, name,
 * shop and validity text and shows the selection mark from the bean's select flag. Taps only have
 * an effect once a callback has been set with setListener.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.bean.UserVoucherListBean;

/**
 * @Descrip:优惠券列表
 */
public class GoodsVoucherListAdapter extends MyBaseRecyclerAdapter<UserVoucherListBean.DataBean.UsableVoucherListBean> {


    /**
     * Receives the tapped row's position; it may stay null, in which case taps do nothing.
     */
    public GoodsVoucherList mGoodsVoucherList;

    public GoodsVoucherListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItemListener(SetItemListener listener) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new GoodsVoucherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        GoodsVoucherListViewHolder goodsVoucherListViewHolder = (GoodsVoucherListViewHolder) holder;

        // Type 0 shows a rate, e.g. a discount of 8 as "8折"; any other type shows a fixed amount,
        // e.g. 5 as "¥5".
        if (mItems.get(position).getType() == 0) {
            goodsVoucherListViewHolder.tvDiscountAmount.setText(mItems.get(position).getDiscount() + "折");
        } else {
            goodsVoucherListViewHolder.tvDiscountAmount.setText("¥" + mItems.get(position).getDiscountAmount());
        }
        goodsVoucherListViewHolder.tvMaxAmount.setText("满" + mItems.get(position).getMaxAmount() + "可用");
        goodsVoucherListViewHolder.tvQName.setText("" + mItems.get(position).getName());
        goodsVoucherListViewHolder.tvSyShop.setText("适用店铺:" + mItems.get(position).getMerchantName());
        goodsVoucherListViewHolder.tvStartTime.setText("限" + mItems.get(position).getStartTime() + "~" + mItems.get(position).getEndTime());

        // Both branches set visibility, so a recycled holder never keeps the previous item's mark.
        if (mItems.get(position).isSelect()) {
            goodsVoucherListViewHolder.ivSelection.setVisibility(View.VISIBLE);
        } else {
            goodsVoucherListViewHolder.ivSelection.setVisibility(View.GONE);
        }

        goodsVoucherListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoodsVoucherList != null) {
                    // The position is the one captured when this row was bound; the adapter itself
                    // does not change isSelect, the callback decides what selecting means.
                    mGoodsVoucherList.selection(position);
                }
            }
        });

    }

    public class GoodsVoucherListViewHolder extends RecyclerView.ViewHolder {

        TextView tvDiscountAmount;
        TextView tvMaxAmount;
        TextView tvQName;
        TextView tvSyShop;
        TextView tvStartTime;

        ImageView ivSelection;

        public GoodsVoucherListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setListener(GoodsVoucherList goodsVoucherList) {
        mGoodsVoucherList = goodsVoucherList;
    }

    public interface GoodsVoucherList {
        void selection(int position);


    }


}
