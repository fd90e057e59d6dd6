/*
 * Lists plate-number provinces as single-select rows, marking the selected one with a white
 * background and the others with light gray. Tapping a row hands its whole DataBean to
 * FreightProviceListener, moves the selection and redraws the list. setPlateNumberBeanList copies
 * new data in and selects the first row again.
 */
package com.solrorel.shq.adapter.freight;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.FreightPlateNumberEditBean;

import java.util.ArrayList;
import java.util.List;

public class FreightPlateNumberEditProviceAdapter extends RecyclerView.Adapter<FreightPlateNumberEditProviceAdapter.MyHolder> {

    private FreightProviceListener freightProviceListener;

    public FreightPlateNumberEditProviceAdapter() {

    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_plate_number_provice, parent, false);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Only the bean's name is displayed; the full bean goes to the listener on a tap.
        holder.plate_number_provice.setText(plateNumberBeanList.get(position).getName());

         // The background is set in both branches because holders are reused across positions.
         if (selectPositon == position){
             holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
         }else {
             holder.itemView.setBackgroundColor(Color.parseColor("#f2f2f2"));
         }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection moves only when a listener is registered, so without one the
                // highlight stays where it was.
                if (freightProviceListener != null) {
                    // The listener runs before selectPositon changes, so it sees the tapped bean
                    // while the old row is still drawn as selected.
                    freightProviceListener.proviceListener(plateNumberBeanList.get(position));
                    selectPositon=position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return plateNumberBeanList.size();
    }

    /**
     * Index into plateNumberBeanList, 0 until a tap or reset.
     */
    private int selectPositon=0;
    private List<FreightPlateNumberEditBean.DataBean> plateNumberBeanList = new ArrayList<>();

    public void setPlateNumberBeanList(List<FreightPlateNumberEditBean.DataBean> plateNumberBeanList) {
        // Clearing first makes this a replace rather than an append; the argument must not be
        // null, because addAll would throw.
        this.plateNumberBeanList.clear();


        this.plateNumberBeanList.addAll(plateNumberBeanList);
        // The selection resets so it cannot point past the end of a shorter new list.
        selectPositon=0;
        notifyDataSetChanged();
    }

    public void setFreightProviceListener(FreightProviceListener freightProviceListener) {
        this.freightProviceListener = freightProviceListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView plate_number_provice;

        public MyHolder(View itemView) {
            super(itemView);
            plate_number_provice = (TextView) itemView.findViewById(R.id.plate_number_provice);
        }
    }


    public interface FreightProviceListener {
        void proviceListener(FreightPlateNumberEditBean.DataBean dataBean);
    }
}
