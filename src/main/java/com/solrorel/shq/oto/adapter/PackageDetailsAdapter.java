/*
 * Lists the items of a set meal, one item_packagedetails row each, showing name, count and price.
 * The overridden onCreateDefaultViewHolder inflates the row with the inherited mInflater, and
 * onBindDefaultViewHolder receives the item itself along with its position; rows get no click
 * handling.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.CateGoodsDetailBean;

public class PackageDetailsAdapter extends BaseRecyclerAdapter<CateGoodsDetailBean.DataBean.MealsDetailBean> {
    public PackageDetailsAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_packagedetails, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateGoodsDetailBean.DataBean.MealsDetailBean item, final int position) {
        final MyRecyclerViewHolder vh = (MyRecyclerViewHolder) holder;
        // An empty name clears the view's text.
        if (!TextUtils.isEmpty(item.getName())) {
            vh.tvName.setText(item.getName());
        } else {
            vh.tvName.setText("");
        }
        // The count is wrapped in brackets with a unit, e.g. 2 becomes "（2份)".
        vh.tvNum.setText("（" + item.getNum() + "份)");
        // Price text is used as given, e.g. "12" becomes "¥ 12"; an empty value clears the view's
        // text.
        if (!TextUtils.isEmpty(item.getText())) {
            vh.tvPrice.setText("¥ " + item.getText());
        } else {
            vh.tvPrice.setText("");
        }
    }

    /**
     * Holder fields are filled by ButterKnife.bind through the matching _ViewBinding class, so
     * each needs its id in item_packagedetails.
     */
    public class MyRecyclerViewHolder extends RecyclerViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
