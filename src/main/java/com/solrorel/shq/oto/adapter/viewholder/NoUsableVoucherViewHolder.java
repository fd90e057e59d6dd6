/*
 * Shows the vouchers that can't be used inside one row. Binding a UserVoucherListBean builds a
 * fresh vertical inner list, fills it with the unusable vouchers and puts their count into the
 * title. This holder sets no listener on the adapter.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.NoUsableVoucherListAdapter;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.UserVoucherListBean;

public class NoUsableVoucherViewHolder extends MyBaseViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    private NoUsableVoucherListAdapter noUsableVoucherListAdapter;

    public NoUsableVoucherViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(Context context, Object data) {
        this.context = context;
        if (data instanceof UserVoucherListBean) {
            UserVoucherListBean bean = (UserVoucherListBean) data;
            // A new adapter on every bind means a rebound row never shows the previous row's
            // vouchers.
            noUsableVoucherListAdapter = new NoUsableVoucherListAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvCoupon.setLayoutManager(manager);
            rvCoupon.setAdapter(noUsableVoucherListAdapter);
            // With no data or no unusable list, the inner list is left empty and the title is left
            // unchanged.
            if (bean.getData() != null && bean.getData().getUnUsableVoucherList() != null) {
                if (bean.getData().getUnUsableVoucherList().size() > 0) {
                    // For an empty list the adapter stays empty, since it was just created; the
                    // refresh below still runs.
                    noUsableVoucherListAdapter.addAll(bean.getData().getUnUsableVoucherList(), true);
                }
                noUsableVoucherListAdapter.notifyDataSetChanged();
                // The title counts the unusable vouchers; for example, two vouchers put 2 inside
                // the brackets.
                tvName.setText("不可用优惠券/折扣券（" + bean.getData().getUnUsableVoucherList().size() + "）");
            }
        }
    }
}
