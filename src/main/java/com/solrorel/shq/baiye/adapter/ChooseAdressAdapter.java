/*
 * Shows area names grouped by their catetory value, printing the group label only on the first row
 * of each run of equal values. The marker value 65535 is shown as "unknown". The adapter keeps its
 * own list, whose contents setListDate replaces and clearDate empties. Clicks are sent to
 * MyItemClickListener only when one is set.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址
 */

public class ChooseAdressAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private MyItemClickListener listener;
    private BaseActivity context;
    private List<AreaBean.DataBean> listDate;
    /**
     * Overwritten on every onCreateViewHolder, so it holds only the latest inflated row.
     */
    private View contentview;


    /**
     * Starts with an empty list, so the adapter shows nothing until setListDate is called.
     */
    public ChooseAdressAdapter(BaseActivity context) {
        this.listDate = new ArrayList<>();
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        contentview = LayoutInflater.from(context).inflate(R.layout.item_adress, parent, false);
        return new RecyclerViewHolder(contentview);
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        AreaBean.DataBean bean = listDate.get(position);
        holder.setTextView(R.id.tv_adress, bean.name);
        // Example with catetory values x, x, y: row 0 shows x, row 1 shows empty because it
        // matches row 0, and row 2 shows y.
        if (position == 0) {//显示第一个的描述
            if (bean.catetory==65535) {
                holder.setTextView(R.id.tv_first, "unknown");
            } else {
                holder.setTextView(R.id.tv_first, bean.catetory + "");

            }
        } else {
            // Labels follow runs of adjacent equal values, so the list must be sorted by catetory
            // for one label per group.
            if (bean.catetory == listDate.get(position - 1).catetory) {
                holder.setTextView(R.id.tv_first, "");
            } else {
                if (bean.catetory=='\uffff') {
                    holder.setTextView(R.id.tv_first, "unknown");
                } else {
                    holder.setTextView(R.id.tv_first, bean.catetory + "");

                }
            }
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured at bind time.
                    listener.onClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listDate != null ? listDate.size() : 0;
    }

    /**
     * Copies the contents into the adapter's own list; passing null makes addAll throw.
     */
    public void setListDate(List<AreaBean.DataBean> listDate) {
        this.listDate.clear();
        this.listDate.addAll(listDate);
        notifyDataSetChanged();
    }

    /**
     * listDate is set in the constructor and never reassigned, so the null check always passes.
     */
    public void clearDate() {
        if (listDate != null) {
            listDate.clear();
        }
        notifyDataSetChanged();
    }
}
