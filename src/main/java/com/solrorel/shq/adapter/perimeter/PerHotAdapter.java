/*
 * Lists hot category names, one TextView a row, from a list held by reference; a null list shows
 * as empty.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.HotRoot;

import java.util.List;

/**
 * 周边搜索页的热门分类, one name a row.
 */
public class PerHotAdapter extends BaseAdapter {
    private Context context;
    private List<HotRoot.Data> list;

    public PerHotAdapter(List<HotRoot.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        TextView hot;
        if (convertView == null) {
            // The row's TextView is kept as its tag, so a recycled row skips findViewById and only
            // its text changes.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_per_hot, null);
            hot = (TextView) convertView.findViewById(R.id.hot_textview);
            convertView.setTag(hot);
        } else {
            hot = (TextView) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row always shows its new item.
        hot.setText(list.get(position).getCn());
        return convertView;
    }
}
