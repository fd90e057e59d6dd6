/*
 * Backs a ListView with company entries, showing each entry's shop name in a simple text row and
 * reusing the rows the list hands back.
 */
package com.solrorel.shq.adapter.job.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.my.JobAddCloseCompanyRoot;

import java.util.List;

/**
 * Companies whose name matches the typed text, by name.
 */
public class JobAddCloseCompanyAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<JobAddCloseCompanyRoot.Data> list;

    public JobAddCloseCompanyAdapter(Activity activity, List<JobAddCloseCompanyRoot.Data> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list view can be set up before results arrive.
        // getItem and getView still need a real list.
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The row is inflated against the parent without being attached, so the ListView can
            // attach it itself and apply the parent's layout params.
            view = activity.getLayoutInflater().inflate(R.layout.item_simple_text, parent, false);
        }
        ((TextView) view.findViewById(R.id.textView)).setText(list.get(position).getShopname());
        return view;
    }
}
