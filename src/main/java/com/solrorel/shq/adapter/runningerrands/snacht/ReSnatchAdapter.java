/*
 * Binds each order open for grabbing to a card showing its creation time, pickup and delivery
 * addresses, price, and two distances. The first distance runs from the user to the pickup point
 * and the second from the pickup point to the delivery point. The user's coordinates are read once
 * when the adapter is built. Each card's two buttons report a click through ReSnatchClickListener
 * with code 1 or 2 and the card position. The OnClickHomeShopListener must be set before any
 * click.
 */
package com.solrorel.shq.adapter.runningerrands.snacht;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.ReSnatchBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;

//快马-订单-抢单
public class ReSnatchAdapter extends BaseRecyclerAdapter<ReSnatchBean.ListBean> {
    private OnClickHomeShopListener onListerOnClick;
    /**
     * Read only in the constructor, so later location updates do not change the distances shown.
     */
    private double userLat, userLng;
    public ReSnatchAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
        userLat = LocationDataUtil.getLatitude(mContext);
        userLng = LocationDataUtil.getLongitude(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        // Every item uses the same layout, whatever the view type.
        holder = new RecyclerViewHolder(mInflater.inflate(R.layout.item_re_snatch, parent, false));
        return holder;
    }
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ReSnatchBean.ListBean bean, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        TextView tv_time = viewHolder.getTextView(R.id.tv_snacht_frist_time); //时间
        TextView tv_dis = viewHolder.getTextView(R.id.tv_snacht_frist_dis); //距离
        TextView tv_st = viewHolder.getTextView(R.id.tv_snacht_frist_start); //起点
        TextView tv_en = viewHolder.getTextView(R.id.tv_snacht_frist_end); //终点
        TextView tv_dis_end = viewHolder.getTextView(R.id.tv_snacht_frist_dis_end); //终点距离
        TextView tv_pr = viewHolder.getTextView(R.id.tv_snacht_frist_price); //价格
        tv_time.setText(TimeUtil.times(bean.getCreateTime()));
        tv_st.setText(bean.getTakeAddress());
        tv_en.setText(bean.getReceiveAddress());
        tv_pr.setText(UIHelper.setPriceText(bean.getOrderAmount()).toString());
        bean.getLoc();
        String tp = bean.getTakePosition();
        String rp = bean.getReceivePosition();
        // Positions are "a,b" strings, and the first part is passed where the user's longitude
        // goes, so the code treats it as longitude. For example, "116.40,39.90" gives longitude
        // 116.40. A null string, a missing comma or a non-number throws here.
        String tps[] = tp.split(",");
        String rps[] = rp.split(",");
        // Distance from the user to the pickup point, formatted by mi2Km.
        double dis = LngLatUtil.getDistance(userLng,userLat,Double.valueOf(tps[0]),Double.valueOf(tps[1]));
        tv_dis.setText("距您约"+UIHelper.mi2Km(dis));
        // Distance from the pickup point to the delivery point, using the same longitude-first
        // order.
        double des = LngLatUtil.getDistance(Double.valueOf(tps[0]),Double.valueOf(tps[1]),Double.valueOf(rps[0]),Double.valueOf(rps[1]));
        tv_dis_end.setText("相距"+UIHelper.mi2Km(des));
        TextView tv_order_a = viewHolder.getTextView(R.id.tv_re_order_runningerrands_details); //订单详情
        TextView tv_order = viewHolder.getTextView(R.id.tv_btn_look_all); //立即接单
        // New listeners are made on each bind, each holding this bind's position.
        tv_order.setOnClickListener(new ReSnatchClickListener(1, position));
        tv_order_a.setOnClickListener(new ReSnatchClickListener(2, position));
    }
    private class ReSnatchClickListener implements View.OnClickListener {
        private int index; //1.立即接单  2.订单详情
        private int position; //当前位置

        public ReSnatchClickListener(int index, int position) {
            this.index = index;
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            // Not null-checked, so setOnListerOnClick must have been called before any button is
            // tapped.
            onListerOnClick.onClickItemListener(index, position);
        }
    }

    public void setOnListerOnClick(OnClickHomeShopListener onListerOnClick) {
        this.onListerOnClick = onListerOnClick;
    }
}
