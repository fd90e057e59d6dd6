/*
 * Lists menu entries by their cn text and shades the row whose position equals type with a fixed
 * light background, while every other row is white. The list is the caller's own object, read live
 * in getCount and getView. Changes to the list or to the selected type appear only after the
 * caller refreshes the list.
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
import com.solrorel.shq.bean.perimeter.PerBigmenuRoot;

import java.util.List;

public class PerbigmenuAdapter extends BaseAdapter {
    private Context context;
    private List<PerBigmenuRoot.Data> list;
    /**
     * Position of the shaded row. It defaults to 0, so the first row is shaded until setType is
     * called, and a value outside the list shades nothing.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }

    public PerbigmenuAdapter(List<PerBigmenuRoot.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is ever requested.
        return list==null?0:list.size();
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
        if (convertView==null){
            hole=new ViewHole();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_per_hot,null);
            hole.hot_textview= (TextView) convertView.findViewById(R.id.hot_textview);
            convertView.setTag(hole);
        }else {
            hole= (ViewHole) convertView.getTag();
        }
        System.out.println("---------------"+type+"----------"+position);
        // Both the row and its text view are colored in each branch because a recycled row would
        // otherwise keep the previous shading.
        if (type==position){
            convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
            hole.hot_textview.setBackgroundColor(Color.parseColor("#eeeeee"));
        }else {
            convertView.setBackgroundColor(Color.WHITE);
            hole.hot_textview.setBackgroundColor(Color.WHITE);
        }
        // Read through getItem, so the cast relies on the list holding PerBigmenuRoot.Data
        // entries.
        PerBigmenuRoot.Data data = (PerBigmenuRoot.Data) getItem(position);
        hole.hot_textview.setText(data.getCn());
        return convertView;
    }
    class ViewHole{
        TextView hot_textview;
    }
}
