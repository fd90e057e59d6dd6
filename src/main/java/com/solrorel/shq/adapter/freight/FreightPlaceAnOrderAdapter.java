/*
 * Lists the vehicle types a freight order can be placed with, on top of the shared
 * BaseRecyclerAdapter. Each row loads the vehicle image through a Glide RequestManager and shows
 * name, load, cargo space, over-distance fee and starting price. A tap reports the row position to
 * the JobPutIntInterface set by the caller. The divider on the last row is hidden.
 */
package com.solrorel.shq.adapter.freight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightVehicleTypeBean;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;

///
/// 货车下单Item
///
public class FreightPlaceAnOrderAdapter extends BaseRecyclerAdapter<FreightVehicleTypeBean.Data> {

    /**
     * Assigned in the ViewHolder constructor, so it is set before any bind, because a holder is
     * always created before it is bound.
     */
    private RequestManager requestManager ;

    /**
     * Must be set through setInterface before a row is tapped, because the click handler calls it
     * without a null check.
     */
    private JobPutIntInterface mInterface;
    public FreightPlaceAnOrderAdapter(Context context) {
        // NEITHER is the base adapter's layout mode, passed through unchanged.
        super(context, NEITHER);

    }

    public void setInterface(JobPutIntInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_freight_place_an_order,parent,false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FreightVehicleTypeBean.Data item, final int position) {

        ViewHolder mViewHolder = (ViewHolder)holder;

        ImageLoader.loadImage(requestManager, mViewHolder.ivVehicleTypeImg, item.getCarImg(), R.drawable.freight_minibus);

        mViewHolder.tvVehicleTypeName.setText(item.getCarTypeIdDesc());
       // A null load shows only the label; a load of 1.5 shows "载重: 1.5吨", with a space after the
       // colon only when a value is present.
       mViewHolder. tvVehicleTypeLoad.setText(item.getCarLoad() == null ? "载重:" : "载重: " + item.getCarLoad() + "吨");
       mViewHolder. tvVehicleTypeLenghWidthHeight.setText(item.getCargoSpace() != null ? "长*宽*高:" + item.getCargoSpace() + "m" : "长*宽*高:");
       mViewHolder. tvVehicleTypeSuperKilometerFee.setText("超公里费:    " + item.getOverstepPrice() + "元/公里");
       // Prefixing an empty string turns the price into text, so setText treats it as characters
       // rather than a resource id if the getter returns a number.
       mViewHolder. tvVehicleType5KilometrePrice.setText("" + item.getInitiatePrice());

       mViewHolder.llOrderMinivan.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // Uses the position captured at bind time, so the listener reports the index this
                // row had when it was last bound.
                mInterface.onClickItemListener(position);
           }
       });

        // getCount() comes from the base adapter; only the row at the last index hides
        // tvVehicleTypeLine.
        if (getCount()-1 == position){
           mViewHolder. tvVehicleTypeLine.setVisibility(View.GONE);
        } else {
           mViewHolder. tvVehicleTypeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type (row 3 reports 3); onCreateDefaultViewHolder
        // ignores viewType and inflates the same layout for each.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder{


        LinearLayout llOrderMinivan;
        CircleImageView ivVehicleTypeImg;
        TextView tvVehicleTypeName;
        TextView tvVehicleTypeLoad;
        TextView tvVehicleTypeLenghWidthHeight;
        TextView tvVehicleTypeSuperKilometerFee;
        TextView tvVehicleType5KilometrePrice;
       TextView tvVehicleTypeLine;



        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the fields below through the generated
            // FreightPlaceAnOrderAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);

            requestManager = Glide.with(mContext);

        }
    }
}
