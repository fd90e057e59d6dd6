/*
 * Lists merchant news items with each item's title and only the date part of its add time. Rows
 * keep a holder with both TextViews in their tag, so recycling avoids repeated lookups.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.PerInformationEntity;

import java.util.List;

/**
 * 商家资讯列表: title and date of each news item.
 */
public class PerInformationAdapter extends BaseAdapter {
    private Context context;
    private List<PerInformationEntity.Data> list;

    public PerInformationAdapter(List<PerInformationEntity.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_per_information, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_per_information_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_per_information_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PerInformationEntity.Data data = list.get(position);
        holder.tvTitle.setText(data.getTitle());
        String time = data.getAddtime();
        // Only the text before the first space is shown, so a value of the form date, space, time
        // shows just the date. A value with no space is shown whole, and a null one as blank.
        holder.tvTime.setText(time == null ? "" : time.split(" ")[0]);
        return convertView;
    }

    /**
     * Holds the row's two TextViews, found once when the row is inflated.
     */
    class ViewHolder {
        TextView tvTitle, tvTime;
    }
}
