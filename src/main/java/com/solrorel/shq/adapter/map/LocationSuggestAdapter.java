/*
 * Lists place suggestions, showing each suggestion's key as the name and the item's address below
 * it. setData swaps in a new list and getView reads it by position, so a screen calls setData and
 * then notifyDataSetChanged to show new results.
 */
package com.solrorel.shq.adapter.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationLocationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for a typed keyword: the suggested name and the address found for it.
 */
public class LocationSuggestAdapter extends BaseAdapter {
    private final Context mContext;
    private List<LocationLocationInfo> mList = new ArrayList<>();

    public LocationSuggestAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LocationLocationInfo> list) {
        // A null list becomes an empty one, so getCount and getView work before any data arrives.
        // A non-null list is kept as given, not copied, and nothing is refreshed here.
        mList = list == null ? new ArrayList<LocationLocationInfo>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LocationLocationInfo getItem(int position) {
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
        // The name line is blank when the item has no suggestion info. Both texts are set on every
        // bind, so a recycled row never keeps the previous row's text.
        LocationLocationInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_place_name)).setText(info.getSuggestionInfo() == null ? "" : info.getSuggestionInfo().key);
        ((TextView) convertView.findViewById(R.id.tv_place_address)).setText(info.getAddr());
        return convertView;
    }
}
