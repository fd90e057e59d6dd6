/*
 * Lists second-level category names with the same row layout and view id as the hot-category list.
 * Each row's TextView is found once and kept in a holder set as the row's tag, and its text is
 * reset on every bind.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.MenulistRoot;

import java.util.List;

/**
 * 周边分类页右侧的二级分类列表, one name a row.
 */
public class PermenulistAdapter extends BaseAdapter {
    private Context context;
    private List<MenulistRoot.Data> list;

    public PermenulistAdapter(List<MenulistRoot.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn.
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
        ViewHole hole;
        if (convertView == null) {
            hole = new ViewHole();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_per_hot, null);
            hole.hot_textview = (TextView) convertView.findViewById(R.id.hot_textview);
            convertView.setTag(hole);
        } else {
            hole = (ViewHole) convertView.getTag();
        }
        hole.hot_textview.setText(list.get(position).getCn());
        return convertView;
    }

    /**
     * Holds a row's single TextView, so a recycled row can skip findViewById.
     */
    class ViewHole {
        TextView hot_textview;
    }
}
