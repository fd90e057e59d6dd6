/*
 * Backs a list of popup menu labels with plain TextViews built in code rather than inflated from a
 * layout. setData copies the given labels into the adapter's own list in place of the old ones and
 * redraws. getView styles a new TextView only when it has no recycled one to reuse, and in both
 * cases sets the label text.
 */
package com.solrorel.shq.adapter.freight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情右上角弹出菜单的条目(催单、投诉、收藏路线…)
 */
public class FreightOrderDetailMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> data = new ArrayList<>();

    public FreightOrderDetailMenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument clears the menu.
     */
    public void setData(List<String> menus) {
        data.clear();
        if (menus != null) {
            data.addAll(menus);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works because every row view this adapter hands out is a TextView built below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // 12dp converted to pixels through the screen density, e.g. 24 px at density 2.0. The
            // cast truncates any fraction.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            // AbsListView.LayoutParams is the params type a ListView-style parent expects on its
            // child views.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            // setTextSize with a single argument takes the value in sp.
            textView.setTextSize(15);
        }
        textView.setText(data.get(position));
        return textView;
    }
}
