/*
 * Adapts a list of GetDowntownEntity items for an Android spinner, showing each item's name in the
 * platform's one-line text layouts. A null list at construction or update becomes an empty one, so
 * getCount returns 0 instead of failing; setDataAndUpdata swaps the list and asks the spinner to
 * redraw.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.bean.AuditoriumBean.GetDowntownEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区下拉框的数据
 */
public class GetCitysAdapter extends BaseAdapter {

    private final Context context;
    private List<GetDowntownEntity> list;

    public GetCitysAdapter(Context context, List<GetDowntownEntity> list) {
        this.context = context;
        // The caller's list is kept, not copied, so changes to it appear after the next
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<GetDowntownEntity>() : list;
    }

    public void setDataAndUpdata(List<GetDowntownEntity> list) {
        this.list = list == null ? new ArrayList<GetDowntownEntity>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetDowntownEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View bind(int layout, int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and only its text1 is rewritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }
}
