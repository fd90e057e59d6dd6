/*
 * Lists plate-number city codes as single-select text rows, drawing the selected one in red and
 * the rest in dark gray. Tapping a row passes its string to FreightCityListener, moves the
 * selection and redraws every row. setCity replaces the contents and resets the selection to the
 * first entry.
 */
package com.solrorel.shq.adapter.freight;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

public class FreightPlateNumberEditCityAdapter extends RecyclerView.Adapter<FreightPlateNumberEditCityAdapter.MyHolder> {

    private FreightCityListener freightCityListener;

    public FreightPlateNumberEditCityAdapter() {

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_palte_number_city, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.plate_number_city.setText(city.get(position));
        if (selectPositon == position){
            // Both colors are set on every bind so a reused holder does not keep the red of an
            // earlier selection.
            holder.plate_number_city.setTextColor(Color.parseColor("#e3373e"));
        }else {
            holder.plate_number_city.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing, not even the highlight.
                if (freightCityListener != null) {
                    freightCityListener.cityListener(city.get(position));
                    selectPositon=position;
                    // A full refresh redraws both the previously selected row and the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return city.size();
    }

    /**
     * Starts at 0, so the first city is highlighted before any tap; an empty list shows no rows.
     */
    private int selectPositon=0;
    private List<String> city = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not shown; a null argument would throw in addAll.
     */
    public void setCity(List<String> city) {
        this.city.clear();
        this.city.addAll(city);
        selectPositon=0;
        notifyDataSetChanged();
    }

    public void setFreightCityListener(FreightCityListener freightCityListener) {
        this.freightCityListener = freightCityListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView plate_number_city;

        public MyHolder(View itemView) {
            super(itemView);
            plate_number_city = (TextView) itemView.findViewById(R.id.plate_number_city);
        }
    }


    public interface FreightCityListener {
        void cityListener(String city);
    }
}
