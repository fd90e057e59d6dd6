/*
 * Binds a list of strings to a ListView and marks one row, picked by index, with red text from a
 * color resource. Other rows use a fixed hex text color, and no marker view is used. Contents
 * change through addAll and clean, and the highlight changes through setPosition. None of these
 * refresh the list, so the caller must call notifyDataSetChanged afterwards.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

public class PerSeekSecondAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    private int selectPosition;

    public void setPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public PerSeekSecondAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
        // Starts at 0, so the first row shows as selected until setPosition is called; an index
        // outside the list highlights nothing.
        selectPosition = 0;

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_per_seek_result_category, null);
            mViewHolder.tvShow = (TextView) view.findViewById(R.id.tv_item_per_seek_result_category);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // The color is set in both branches because a recycled row would otherwise keep its old
        // color.
        if (selectPosition == i){
            mViewHolder.tvShow.setTextColor(context.getResources().getColor(R.color.per_commodity_red_color));
        } else {
            mViewHolder.tvShow.setTextColor(Color.parseColor("#666666"));
        }
        mViewHolder.tvShow.setText(list.get(i));
        return view;
    }

    /**
     * 查询记录
     * @param seekRecordList
     */
    public void addAll(List<String> seekRecordList) {
        // Null or empty input is ignored; anything else is appended after the current items.
        if (seekRecordList != null && seekRecordList.size() > 0)
            list.addAll(seekRecordList);
    }

    /**
     * 清除 list
     */
    public void clean() {
        list.clear();
    }

    /**
     * Holds only the text view; the marker in the shared row layout is never touched here.
     */
    class ViewHolder {
        TextView tvShow;
    }
}
