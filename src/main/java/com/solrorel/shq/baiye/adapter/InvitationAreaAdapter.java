/*
 * Lists areas and shows a category letter only on the first row of each run of equal categories.
 * Tapping a row hands that row's area to the SelectListener. The adapter owns its own ArrayList:
 * setListDate replaces its contents with the given entries, clearDate empties it, and both then
 * refresh the whole view. Headers compare each row with the one above, so equal categories must be
 * adjacent for each letter to appear once.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvitationAreaAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<AreaBean.DataBean> listDate;
    /**
     * Overwritten by each onCreateViewHolder, so it holds only the most recently inflated row.
     */
    private View contentview;
    private SelectListener selectListener;

    public InvitationAreaAdapter(SelectListener selectListener) {
        listDate = new ArrayList<>();
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        contentview = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_invitation_area_item, parent, false);
        return new RecyclerViewHolder(contentview);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Final so that the click listener created below can capture this entry.
        final AreaBean.DataBean dataBean = listDate.get(position);
        holder.setTextView(R.id.area_name, dataBean.name);
        // '\uffff' marks an area whose category letter is unknown
        if (position == 0) {
            if (dataBean.catetory == '\uffff') {
                holder.setTextView(R.id.area_category, "unknown");
            } else {
                holder.setTextView(R.id.area_category, dataBean.catetory + "");
            }
        } else {
            // Matches the category char of the previous row, so a repeat gets an empty header.
            if (dataBean.catetory == listDate.get(position - 1).catetory) {
                holder.setTextView(R.id.area_category, "");
            } else {
                if (dataBean.catetory == '\uffff') {
                    holder.setTextView(R.id.area_category, "unknown");
                } else {
                    holder.setTextView(R.id.area_category, dataBean.catetory + "");
                }
            }
        }
        // Each bind sets a new listener, so a recycled view reports the entry now at its position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (selectListener != null)
                    selectListener.select(dataBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return listDate.size();
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter; a null
     * list makes addAll throw.
     */
    public void setListDate(List<AreaBean.DataBean> list) {
        listDate.clear();
        listDate.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        listDate.clear();
        notifyDataSetChanged();
    }

    public interface SelectListener {
        void select(AreaBean.DataBean bean);
    }
}
