/*
 * Binds each delivery address of a catering user into the shared address row layout, through a
 * base adapter set up with neither header nor footer. Name, phone and detailed address are filled
 * in, and the default marker follows the yn flag. The row's check mark and delete area are hidden,
 * so the layout serves here as a plain display list.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateUserAdreeBean;

/**
 * 功能描述:餐饮用户的收货地址列表,默认地址(yn为"1")带默认标记
 */
public class CateUserAddressManagerAdapter extends BaseRecyclerAdapter<CateUserAdreeBean> {

    public CateUserAddressManagerAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(mInflater.inflate(R.layout.item_settingaddresslist, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CateUserAdreeBean item, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        viewHolder.setTextView(R.id.tv_userName, item.getUsername());
        viewHolder.setTextView(R.id.tv_userPhone, item.getPhone());
        viewHolder.setTextView(R.id.tv_address, item.getAdressdetail());
        // Only "1" shows the marker. Null or any other value hides it with GONE, which also resets
        // a recycled row that showed a default address before.
        viewHolder.get(R.id.tv_defaultAddress).setVisibility("1".equals(item.getYn()) ? View.VISIBLE : View.GONE);
        // The layout also carries selection and delete controls for other screens. Hiding them on
        // every bind keeps them off in this list.
        viewHolder.get(R.id.iv_check).setVisibility(View.GONE);
        viewHolder.get(R.id.ll_delete).setVisibility(View.GONE);
    }
}
