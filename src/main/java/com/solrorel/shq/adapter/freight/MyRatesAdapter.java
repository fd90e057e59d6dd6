/*
 * Lists vehicle rates in a plain AdapterView, one row per MyRatesRoot.Data entry. Each row shows
 * the vehicle name, the start cost per 5 km and the price per km beyond that. Rows are inflated
 * once, and their three TextViews are cached in a holder stored in the view tag.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.MyRatesRoot;

import java.util.List;

public class MyRatesAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<MyRatesRoot.Data> data;

    public MyRatesAdapter(Activity activity, List<MyRatesRoot.Data> data) {
        this.mActivity = activity;
        this.data = data;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        if (data == null) {
            return 0;
        }
        return data.size();
    }


    @Override

    public Object getItem(int i) {
        return data.get(i);
    }

    @Override

    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

         MessageCentrViewHolder holder;

        // Only a new row is inflated and searched. A reused row gets its cached views from the
        // tag.
        if (view == null) {

            view = LayoutInflater.from(mActivity).inflate(R.layout.findbycode_item, null);
            holder = new MessageCentrViewHolder();
            holder.vehicle_name = (TextView) view.findViewById(R.id.vehicle_name);
            holder.vehicle_price = (TextView) view.findViewById(R.id.vehicle_price);
            holder.vehicle_price_beyond = (TextView) view.findViewById(R.id.vehicle_price_beyond);
            view.setTag(holder);
        } else {

            holder = (MessageCentrViewHolder) view.getTag();
        }
        holder.vehicle_name.setText(data.get(i).getFirstDimension());
        // A start cost of 30, for example, shows as "30元/5km".
        holder.vehicle_price.setText(data.get(i).getStartCost()+"元/5km");
        System.out.println("----"+data.get(i).getDimensions());
        // Null or empty dimensions leave the extra-distance price blank. The blank is set
        // explicitly so a reused row does not keep the previous row's price.
        if(data.get(i).getDimensions()==null|| data.get(i).getDimensions().size() ==0){
            holder.vehicle_price_beyond.setText("");
        }
        else {
            // Only the first dimension's overstep price is shown, with a per-km suffix.
            holder.vehicle_price_beyond.setText(((MyRatesRoot.Dimensions) data.get(i).getDimensions().get(0)).getOverstepPrice()+"元/km");
        }
        return view;
    }

    class MessageCentrViewHolder {
        TextView vehicle_name;
        TextView vehicle_price;
        TextView vehicle_price_beyond;

    }
}
