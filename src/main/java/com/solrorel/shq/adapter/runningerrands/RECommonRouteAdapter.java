/*
 * Lists the common routes on the home screen as RecyclerView rows, each showing a sender address,
 * name and phone and a receiver address, name and phone. It fills text the same way as
 * REAdministerAddressAdapter but sets no click listeners. Rows are inflated in
 * onCreateDefaultViewHolder, bound through ButterKnife in the ViewHolder, and filled in
 * onBindDefaultViewHolder.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;

/**
 * 首页常用路线
 */
public class RECommonRouteAdapter extends BaseRecyclerAdapter<RECommonRoute.DataBean.ListBean> {

    public RECommonRouteAdapter(Context context) {
        // Uses the base adapter's ONLY_FOOTER mode.
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_commonroute, parent, false);

        return new ViewHolder( view );
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, RECommonRoute.DataBean.ListBean item, int position) {
        try {
            ViewHolder mHolder = (ViewHolder) holder;
            // A null detailed address becomes an empty string, so only the location shows. Start
            // and end addresses are handled the same way.
            mHolder.tvInitiateAddress.setText( item.getStartLocation()+(item.getStartDetailedAddr()==null?"":item.getStartDetailedAddr()));//发起地址
            mHolder.tvInitiateName.setText( item.getShipper());//发起人名字
            mHolder.tvInitiateMobile.setText( item.getShipperPhone());//发起人电话
            mHolder.tvChargeAddress.setText( item.getEndLocation()+(item.getEndetailedAddr() !=null? item.getEndetailedAddr():""));//地址
            mHolder.tvChargeName.setText( item.getReceiver());//名字
            mHolder.tvChargeMobile.setText( item.getReceiverPhone());//电话
        } catch (Exception e) {
            // Binding errors are printed and the row keeps whatever text it had, so one bad item
            // does not stop the list.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_re_commonroute_initiate_address)
        TextView tvInitiateAddress;
        @BindView(R.id.tv_re_commonroute_initiate_name)
        TextView tvInitiateName;
        @BindView(R.id.tv_re_commonroute_initiate_mobile)
        TextView tvInitiateMobile;
        @BindView(R.id.tv_re_commonroute_charge_address)
        TextView tvChargeAddress;
        @BindView(R.id.tv_re_commonroute_charge_name)
        TextView tvChargeName;
        @BindView(R.id.tv_re_commonroute_charge_mobile)
        TextView tvChargeMobile;

        public ViewHolder(View view) {
            super( view );
            // Fields are filled here, before any bind call reads them.
            ButterKnife.bind( this, view );
        }

    }

}
