/*
 * Shows the points of interest around a location by name only, reusing the place-row layout of the
 * suggestion list. Every call reads the list passed to the constructor.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.solrorel.shq.R;

import java.util.List;

/**
 * Places around the current location, by name. The list is the caller's own, so a
 * notifyDataSetChanged after changing it shows the change.
 */
public class PoiAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Poi> mList;

    public PoiAdapter(Context context, List<Poi> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Poi getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.location_item_place, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_place_name)).setText(mList.get(position).getName());
        // The shared layout also has an address line; a Poi row has nothing for it, so it is
        // hidden on every bind.
        convertView.findViewById(R.id.tv_place_address).setVisibility(View.GONE);
        return convertView;
    }
}
