/*
 * Shows Baidu map PoiInfo results in a ListView, each row holding the place's name and address.
 * setmList only replaces the list reference, so the caller must notify the list after calling it.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places around a point: name and address of each.
 */
public class LocationAddressAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Never null: it starts empty, and setmList turns null into an empty list, so getCount can
     * read it directly.
     */
    private List<PoiInfo> mList = new ArrayList<>();

    public LocationAddressAdapter(Context context) {
        mContext = context;
    }

    public void setmList(List<PoiInfo> list) {
        // The given list is stored as is, so later changes to it appear on the next redraw.
        mList = list == null ? new ArrayList<PoiInfo>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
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
        PoiInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_place_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.tv_place_address)).setText(info.address);
        return convertView;
    }
}
