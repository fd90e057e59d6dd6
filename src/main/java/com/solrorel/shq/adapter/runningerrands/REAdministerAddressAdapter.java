/*
 * Shows saved routes as RecyclerView rows, each with a sender address, name and phone and a
 * receiver address, name and phone, and hands edit and delete taps to a listener.
 * onCreateDefaultViewHolder inflates a row, the ViewHolder binds its views through ButterKnife,
 * and onBindDefaultViewHolder fills them from the item. setInterface must be called before a row's
 * edit or delete area is tapped, because the click handlers call the listener directly.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.inters.runningerrands.REAdministerAddressInterface;

/**
 * 跑腿管理地址
 */
public class REAdministerAddressAdapter extends BaseRecyclerAdapter<RECommonRoute.DataBean.ListBean> {

    /**
     * Receives edit and delete taps. It stays null until setInterface is called.
     */
    private REAdministerAddressInterface mInterface;
    public void setInterface(REAdministerAddressInterface mInterface){
        this.mInterface=mInterface;
    }

    public REAdministerAddressAdapter(Context context) {
        // Passes the base adapter's ONLY_FOOTER mode. How that mode lays out rows is decided by
        // BaseRecyclerAdapter.
        super(context, ONLY_FOOTER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_re_administeraddress, parent, false);

        return new ViewHolder( view );
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, RECommonRoute.DataBean.ListBean item, int position) {
        try {
            // The position is read once at bind time and captured by both click handlers below.
            // They therefore report the row's position as it was when this bind ran.
            final int adapterPosition = holder.getAdapterPosition();

            ViewHolder mHolder = (ViewHolder) holder;
            // Each address line joins the location with the detailed address, and a null detail
            // becomes an empty string so the text does not end in "null". For example, location
            // "Park Road" and detail "No. 5" show "Park RoadNo. 5", with no separator.
            mHolder.tvInitiateAddress.setText( item.getStartLocation()+(item.getStartDetailedAddr()==null?"":item.getStartDetailedAddr()));//发起地址
            mHolder.tvInitiateName.setText( item.getShipper());//发起人名字
            mHolder.tvInitiateMobile.setText( item.getShipperPhone());//发起人电话
            mHolder.tvChargeAddress.setText( item.getEndLocation()+(item.getEndetailedAddr() !=null? item.getEndetailedAddr():""));//地址
            mHolder.tvChargeName.setText( item.getReceiver());//名字
            mHolder.tvChargeMobile.setText( item.getReceiverPhone());//电话

            // Listeners are set anew on every bind. They replace those left from whatever row this
            // recycled holder showed before.
            mHolder.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInterface.onEditListener( adapterPosition);
                }
            });

            mHolder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address id is turned into a string by concatenation with an empty
                    // string, then passed to the listener along with the captured position.
                    mInterface.onDeleteListener( item.getAddrId()+"", adapterPosition);
                }
            });
        } catch (Exception e) {
            // Any failure while binding, such as a null view, is printed instead of thrown. The
            // row is left partly filled rather than crashing the list.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_re_administeraddress_initiate_address)
        TextView tvInitiateAddress;
        @BindView(R.id.tv_re_administeraddress_initiate_name)
        TextView tvInitiateName;
        @BindView(R.id.tv_re_administeraddress_initiate_mobile)
        TextView tvInitiateMobile;
        @BindView(R.id.tv_re_administeraddress_charge_address)
        TextView tvChargeAddress;
        @BindView(R.id.tv_re_administeraddress_charge_name)
        TextView tvChargeName;
        @BindView(R.id.tv_re_administeraddress_charge_mobile)
        TextView tvChargeMobile;
        @BindView(R.id.ll_re_administeraddress_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_re_administeraddress_delete)
        LinearLayout llDelete;

        public ViewHolder(View view) {
            super( view );
            // Fills the annotated fields from this row view. This must happen before
            // onBindDefaultViewHolder reads them.
            ButterKnife.bind( this, view );
        }

    }
}
