/*
 * Lists saved routes in a RecyclerView: the start and end locations, and the shipper and receiver
 * with their phone numbers. The shared BaseRecyclerAdapter supplies mInflater and calls the create
 * and bind hooks here. Whether rows respond to taps depends on the type string given to the
 * constructor. Taps go to the listener set with setItemClickListener, which must already be set
 * when a tappable row is clicked.
 */
package com.solrorel.shq.adapter.freight;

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

public class FreightCommonRouteAdapter extends BaseRecyclerAdapter<RECommonRoute.DataBean.ListBean> {

    /**
     * Receives row taps; read when a tap happens, not when the row is bound.
     */
    private MyItemClickListener mItemClickListener;
    private String TAG = "FreightCommonRouteManagerAdapter";
    private Context mCntext;
    /**
     * Controls clicks: "0" leaves rows without a click listener, and any other value, null
     * included, makes them tappable.
     */
    private String mType;

    public FreightCommonRouteAdapter(Context context, String type) {
        super(context, NEITHER);
        mCntext = context;
        mType = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_freight_common_route, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, RECommonRoute.DataBean.ListBean item, final int position) {
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCommonRouteStartLocation.setText(item.getStartLocation());
            viewHolder.tvCommonRouteStartName.setText(item.getShipper());
            viewHolder.tvCommonRouteStartPhone.setText(item.getShipperPhone());
            viewHolder.tvCommonRouteEndLocation.setText(item.getEndLocation());
            viewHolder.tvCommonRouteEndName.setText(item.getReceiver());
            viewHolder.tvCommonRouteEndPhone.setText(item.getReceiverPhone());
            // Writing the constant first means a null mType is simply not equal to "0", so with a
            // null type the rows still get listeners.
            if(!"0".equals(mType)) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured when the row was bound.
                        mItemClickListener.onItemClick(v,position);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so the row keeps whatever
            // fields were set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * The fields are filled by the generated FreightCommonRouteAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_route_start_location)
        TextView tvCommonRouteStartLocation;
        @BindView(R.id.tv_common_route_start_name)
        TextView tvCommonRouteStartName;
        @BindView(R.id.tv_common_route_start_phone)
        TextView tvCommonRouteStartPhone;
        @BindView(R.id.tv_common_route_end_location)
        TextView tvCommonRouteEndLocation;
        @BindView(R.id.tv_common_route_end_name)
        TextView tvCommonRouteEndName;
        @BindView(R.id.tv_common_route_end_phone)
        TextView tvCommonRouteEndPhone;
        private MyItemClickListener mListener;

        public ViewHolder(View view, MyItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
        }
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Callback for a tap on a tappable row, with the row's adapter position.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
