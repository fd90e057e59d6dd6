/*
 * Supplies vehicle length choices to a plain AdapterView, one row per
 * FreightVehicleRoot.CarLengthType. Each row reads as a full vehicle length in metres. Rows reuse
 * a holder cached in the view tag.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.FreightVehicleRoot;

import java.util.List;

public class VehicleLengthAdapter extends BaseAdapter {
    private List<FreightVehicleRoot.CarLengthType> carLengthType;
    private Activity mActivity;

    public VehicleLengthAdapter(List<FreightVehicleRoot.CarLengthType> carLengthType, Activity mActivity) {
        this.carLengthType = carLengthType;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return carLengthType.size();
    }

    @Override
    public Object getItem(int i) {
        return carLengthType.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VehicleinLengthViewHolder holder;
        // A new row inflates the simple text layout once. Recycled rows reuse the cached TextView.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_simple_text, null);
            holder = new VehicleinLengthViewHolder();
            holder.V_Textview = (TextView) view.findViewById(R.id.textView);
            view.setTag(holder);
        } else {
            holder = (VehicleinLengthViewHolder) view.getTag();
        }
        // A value of 4.2, for example, shows as 整车长4.2米.
        holder.V_Textview.setText("整车长"+carLengthType.get(i).getValue()+"米");
        return view;
    }

    class VehicleinLengthViewHolder {
        TextView V_Textview;
    }
}
