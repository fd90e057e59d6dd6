/*
 * Feeds the member search results to the ListView, one row per entry, showing name, phone and a
 * role label chosen from managerFlag. It keeps the list reference the activity passes in, so
 * removals the activity makes in that list show after notifyDataSetChanged. Rows are recycled
 * through a holder stored in each view's tag.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.SearShouQuanRoot;

import java.util.List;

public class SearShouQuanAdapter extends BaseAdapter {
    private Context context;
    private List<SearShouQuanRoot.Data> data;

    public SearShouQuanAdapter(Context context,List<SearShouQuanRoot.Data> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ?0: data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id; the activity reads the member id from its own list
        // instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewSearShouQuan holder;
        // A new row is inflated only when there is no recycled view; otherwise its cached holder
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.searshouquanitem, null);
            holder = new ViewSearShouQuan(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewSearShouQuan) convertView.getTag();
        }
        SearShouQuanRoot.Data datas = (SearShouQuanRoot.Data) getItem(position);
        holder.name.setText("用户名: "+datas.getName());
        holder.phon.setText("电    话: "+datas.getMobile());

        // A managerFlag outside "0" to "2" leaves the label showing whatever the recycled row
        // displayed before.
        if("0".equals(datas.getManagerFlag())){
            holder.type.setText("普通用户");
        } else if("1".equals(datas.getManagerFlag())) {
            holder.type.setText("管理员");
        }else if("2".equals(datas.getManagerFlag())){
            holder.type.setText("超级管理员");
        }


        return convertView;
    }


     /**
      * Caches the row's three TextViews so getView does not look them up again each time a row is
      * recycled.
      */
     class ViewSearShouQuan {
        TextView name;
        TextView phon;
        TextView type;
        ViewSearShouQuan(View view) {
            name = (TextView) view.findViewById(R.id.name);
            phon = (TextView) view.findViewById(R.id.phon);
            type = (TextView) view.findViewById(R.id.type);
        }
    }
}
