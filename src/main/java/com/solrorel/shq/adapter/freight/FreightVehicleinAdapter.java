/*
 * Shows vehicle type descriptions in a plain AdapterView, one TextView row per
 * FreightVehicleRoot.Data entry. Each row is inflated once and reused through a holder kept in the
 * view tag, so later calls to getView only refresh the text.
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

public class FreightVehicleinAdapter extends BaseAdapter {

    private List<FreightVehicleRoot.Data> data;
    private Activity mActivity;

    public FreightVehicleinAdapter(List<FreightVehicleRoot.Data> data, Activity activity) {
        this.data = data;
        this.mActivity = activity;
        System.out.println("----2------"+data);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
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
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VehicleinViewHolder holder;
        // A new row looks up its TextView once and caches it in the tag. A recycled row takes it
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.reightvehiclein_item, null);
            holder = new VehicleinViewHolder();
            holder.V_Textview = (TextView) view.findViewById(R.id.vehiclein_tv);
            view.setTag(holder);
        } else {
            holder = (VehicleinViewHolder) view.getTag();
        }
        FreightVehicleRoot.Data item = (FreightVehicleRoot.Data) getItem(i);
        holder.V_Textview.setText(item.getTypeDesc());
        return view;
    }
    
    class VehicleinViewHolder {
        TextView V_Textview;
    }
}
