/*
 * Shows vouchers that can't be used, reusing the item_coupon row but greying its text and
 * revealing the tvBky label on every row. onCreateViewHolder inflates the row and the holder binds
 * its views; onBindViewHolder fills them from the bean at the position in the inherited mItems
 * list. Unlike the selectable voucher list, no click listener is set and the selection mark is not
 * touched here.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class NoUsableVoucherListAdapter extends MyBaseRecyclerAdapter<UserVoucherListBean.DataBean.UnUsableVoucherListBean> {

    TextView tvBky;

    public NoUsableVoucherListAdapter(Context context) {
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

        // The amount always goes in the large slot here, whatever the type, e.g. 5 shows as "¥5".
        goodsVoucherListViewHolder.tvDiscountAmount.setText("¥"+mItems.get(position).getDiscountAmount());
        goodsVoucherListViewHolder.tvDiscountAmount.setTextColor(Color.parseColor("#999999"));

        // The second slot holds either the rate for type 0, e.g. 8 as "8折", or otherwise the spend
        // threshold, e.g. 100 as "满100可用".
        if (mItems.get(position).getType() == 0) {// 折
            goodsVoucherListViewHolder.tvMaxAmount.setText(mItems.get(position).getDiscount() + "折");
        } else {
            goodsVoucherListViewHolder.tvMaxAmount.setText("满" + mItems.get(position).getMaxAmount() + "可用");
        }

        goodsVoucherListViewHolder.tvMaxAmount.setTextColor(Color.parseColor("#999999"));
        goodsVoucherListViewHolder.tvQName.setText("" + mItems.get(position).getName());
        goodsVoucherListViewHolder.tvQName.setTextColor(Color.parseColor("#999999"));
        goodsVoucherListViewHolder.tvSyShop.setText("适用店铺:" + mItems.get(position).getMerchantName());
        goodsVoucherListViewHolder.tvSyShop.setTextColor(Color.parseColor("#999999"));
        // Start and end are joined with "~" as given; this view keeps the layout's own text
        // colour.
        goodsVoucherListViewHolder.tvStartTime.setText("限" + mItems.get(position).getStartTime() + "~" + mItems.get(position).getEndTime());
        // Every bound row sets the label visible, so a recycled holder never needs it reset.
        goodsVoucherListViewHolder.tvBky.setVisibility(View.VISIBLE);

    }

    public class GoodsVoucherListViewHolder extends RecyclerView.ViewHolder {

        TextView tvDiscountAmount;
        TextView tvMaxAmount;
        TextView tvQName;
        TextView tvSyShop;
        TextView tvStartTime;

        ImageView ivSelection;
        TextView tvBky;

        public GoodsVoucherListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
