/*
 * Shows one list row per freight statistics record: the time, the income, the order count, the
 * mileage and the duration, each in the row inflated from freightrates_item. getView reuses a
 * recycled row when it is handed one and takes that row's cached TextViews back from the view tag,
 * so findViewById runs only when a new row is inflated. The list is held by reference and read on
 * every call, so changes to it show after the widget asks for rows again.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.FreightRatesRoot;

import java.util.List;

public class FreighetAdapter extends BaseAdapter{

    private Activity mActivity;
    /**
     * Held by reference, not copied; getCount treats a null list as empty.
     */
    private List<FreightRatesRoot.Data> data;
    public FreighetAdapter(Activity activity, List<FreightRatesRoot.Data> data){
        this.mActivity = activity;
        this.data = data;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget does not go on to call getItem or getView.
        return data == null ? 0: data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageCentrViewHolder holder = null;
        if(convertView == null){
            convertView =  LayoutInflater.from(mActivity).inflate(R.layout.freightrates_item,null);
            holder = new MessageCentrViewHolder();
            holder.statisticsTime = (TextView) convertView.findViewById(R.id.statisticsTime);
            holder.money_count = (TextView) convertView.findViewById(R.id.money_count);
            holder.order_form_count = (TextView) convertView.findViewById(R.id.order_form_count);
            holder.mileage_count = (TextView) convertView.findViewById(R.id.mileage_count);
            holder.servicing_time = (TextView) convertView.findViewById(R.id.servicing_time);
            // The holder is stored on the row so that the else branch can take back the same
            // TextViews when this row is recycled.
            convertView.setTag(holder);
        }else{
            holder = (MessageCentrViewHolder) convertView.getTag();
        }
        // A null time is written as an empty string so that a recycled row does not keep the
        // previous record's time.
        if(data.get(position).getStatisticsTime() == null) {
            holder.statisticsTime.setText("");
        }else{
            holder.statisticsTime.setText(data.get(position).getStatisticsTime());

        }
        // Concatenating with an empty string turns the value into text, so the String form of
        // setText is used whatever the numeric type.
        holder.money_count.setText(""+data.get(position).getIncome());
        holder.order_form_count.setText(data.get(position).getOrderCount()+"单");
        holder.mileage_count.setText(data.get(position).getMileage()+"公里");
        // A null duration shows as "0" followed by the hour suffix, not as the word null.
        if(data.get(position).getDuration() == null) {
            holder.servicing_time.setText( "0"+"小时");

        }else{
            holder.servicing_time.setText(data.get(position).getDuration() + "小时");

        }
        return convertView;
    }

    /**
     * Caches the five TextViews of one row so each bind only sets text.
     */
    class MessageCentrViewHolder {
        TextView statisticsTime;
        TextView money_count,order_form_count,mileage_count,servicing_time;

    }
}
