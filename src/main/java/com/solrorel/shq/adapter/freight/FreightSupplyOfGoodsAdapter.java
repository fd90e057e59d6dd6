/*
 * Feeds freight cargo orders into a RecyclerView, one row per FreightCargoBean.Lists entry, in a
 * row layout whose views ButterKnife attaches to MyViewHolder fields. Binding a row picks an
 * immediate or booking label and time, then fills in the addresses, price and remarks. It also
 * builds a distance line from the stored device location to the pickup position, and makes the
 * grab button open the order details screen for that order. Item clicks that arrive through the
 * listener interface are passed on to whatever listener was given to setItemOnClickListener.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightCargoBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderDetailsActivity;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;

public class  FreightSupplyOfGoodsAdapter extends BaseRecyclerAdapter<FreightCargoBean.Lists> implements OnClickHomeShopListener {
    private String TAG = "FreightSupplyOfGoodsAdapter";
    private Context context;
    /**
     * The Activity is kept as a Context for starting the details screen and for reading the stored
     * location.
     */
    public FreightSupplyOfGoodsAdapter(Activity context) {
        super(context, ONLY_FOOTER);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_freight_source_robbing, parent, false));
    }
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final FreightCargoBean.Lists item, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // An order description of "1" marks an immediate order, shown with its creation time. Any
        // other value, null included, is treated as a booking and shows the booking time.
        if ("1".equals(item.getOrderDescription())){
            myViewHolder.tvLowerSingleType.setBackgroundResource(R.drawable.freight_immediate);
            myViewHolder.tvLowerSingleType.setText("即时");
            myViewHolder.tvLowerSingleTime.setText(TimeUtil.getToDateTime(item.getCreateTime()));
        }else {
            myViewHolder.tvLowerSingleType.setBackgroundResource(R.drawable.freight_booking);
            myViewHolder.tvLowerSingleType.setText("预约");
            myViewHolder.tvLowerSingleTime.setText(TimeUtil.getToDateTime(item.getBookingTime()));
        }

        myViewHolder.tvLowerSingleDeliveryPosition.setText(item.getTakeAddress());
        myViewHolder.tvLowerSingleReceivingPosition.setText(item.getReceiveAddress());
        // Joining the amount to an empty string turns it into text, whatever its type.
        myViewHolder.tvLowerSinglePrice.setText(item.getOrderAmount()+"");
        myViewHolder.tvLowerSingleRemarks.setText("备注:"+item.getRemark());
        myViewHolder.tv_take_distance.setText(countDistance(item.getTakePosition()));
        // A new listener is set on every bind, so a recycled row opens the order it now shows, not
        // the one it showed before.
        myViewHolder.tvFreightSourceRobbingGrabASingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order id is sent as a String extra under the key orderId.
                context.startActivity(new Intent(context, FreightOrderDetailsActivity.class)
                        .putExtra("orderId",item.getOrderId() + ""));
                LogUtils.e(TAG, "orderId  ====" + item.getOrderId());
            }
        });
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lower_single_type)
        TextView tvLowerSingleType;
        @BindView(R.id.tv_lower_single_time)
        TextView tvLowerSingleTime;
        @BindView(R.id.tv_lower_single_delivery_position)
        TextView tvLowerSingleDeliveryPosition;
        @BindView(R.id.tv_lower_single_receiving_position)
        TextView tvLowerSingleReceivingPosition;
        @BindView(R.id.tv_lower_single_price)
        TextView tvLowerSinglePrice;
        @BindView(R.id.tv_lower_single_remarks)
        TextView tvLowerSingleRemarks;
        @BindView(R.id.tv_freight_source_robbing_grab_a_single)
        TextView tvFreightSourceRobbingGrabASingle;
        @BindView(R.id.tv_take_distance)
        TextView tv_take_distance;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns a sentence giving the distance in kilometres from the stored device location to a
     * "first,second" coordinate string. It returns an empty string when the input is null or
     * empty, has no comma, or cannot be parsed.
     */
    private String countDistance(String otherLatLng) {
        try {
            if (otherLatLng != null&&!otherLatLng.equals("")){
                if (otherLatLng.contains(",")){
                    String[] split = otherLatLng.split(",");
                    // The two halves of the string follow the same longitude-then-latitude order
                    // used for the device position.
                    double distance = LngLatUtil.getDistance(LocationDataUtil.getLongitude(mContext), LocationDataUtil.getLatitude(context),
                            Double.valueOf(split[0]), Double.valueOf(split[1]));
                    // The distance is divided by 1000 and cut, not rounded, after two decimals.
                    // For example, 12345.678 becomes 12.345678, the dot is at index 2 and the text
                    // is cut at 5, giving "12.34". A short value such as "5.0" is kept whole by
                    // Math.min.
                    double data = distance / 1000;
                    String text = BigDecimal.valueOf(data).toPlainString();
                    // keep at most two decimal places
                    return "您当前位置与取货位置距离约" + text.substring(0, Math.min(text.length(), text.indexOf(".") + 3)) + "公里";
                }
            }
        } catch (Exception e) {
            // Parse and index failures end up here and fall through to the empty result. One case
            // is "12,", which splits into a single element, so split[1] fails.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClickItemListener(int position, int flag) {
        // Forwards to the listener from setItemOnClickListener, which has to be set before any
        // click arrives.
        onClickItemListener.onClickItemListener(position, flag);
    }

    private OnClickHomeShopListener onClickItemListener;

    public void setItemOnClickListener(OnClickHomeShopListener mOnClickItemListener) {
        onClickItemListener = mOnClickItemListener;
    }
}
