/*
 * Lists address entries for a ListView, reusing rows and showing only each entry's detail text.
 * The first entry is labelled as the current location, so the caller must put the current location
 * at index 0.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.homepage.JobCommonlyLocalize;

import java.util.List;

/**
 * Working areas to choose from: the current location first, then the user's common addresses.
 */
public class JobWorkingareaAdapter extends BaseAdapter {
    private final Context context;
    private final List<JobCommonlyLocalize.DataBean> data;

    public JobWorkingareaAdapter(Context context, List<JobCommonlyLocalize.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Requires the constructor to have been given a non-null list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);
        }
        // Only position 0 gets the prefix: a detail X shows as 当前位置: X, while later rows show the
        // detail alone.
        String address = data.get(position).getAdressdetail();
        ((TextView) view.findViewById(R.id.textView)).setText(position == 0 ? "当前位置: " + address : address);
        return view;
    }
}
