/*
 * Lists complaint types, one TextView a row, driven by each item's text and select flag. The shown
 * code only reads the flag: whoever handles clicks updates the items and refreshes the list.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.runningerrands.RESimpleTextSelect;

import java.util.List;

/**
 * 投诉类型 适配器: one row per complaint type; the selected one is shown selected.
 */
public class REComplaintsAdapter extends BaseAdapter {

    /**
     * Created once from the context, so getView does not look it up for each row.
     */
    private LayoutInflater inflater;
    private List<RESimpleTextSelect> dataList;

    public REComplaintsAdapter(Context context, List<RESimpleTextSelect> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvText;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_re_complaints, parent, false);
            tvText = (TextView) convertView.findViewById(R.id.tv_re_complaints_text);
            convertView.setTag(tvText);
        } else {
            tvText = (TextView) convertView.getTag();
        }
        RESimpleTextSelect item = dataList.get(position);
        tvText.setText(item.getText());
        // Selected state comes from the item on each bind, so a recycled row never carries over
        // the previous row's state.
        tvText.setSelected(item.getSelect());
        return convertView;
    }
}
