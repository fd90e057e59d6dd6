/*
 * Backs a list view of occupation names, each taken from its entry's CN value. A recycled row is
 * reused when one is offered, and only its text is reset. The list is the caller's, read by
 * reference, so after changing it the caller has to call notifyDataSetChanged for the list to
 * redraw.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;

import java.util.List;

/**
 * Second-level occupations of the expected-occupation screen, by name.
 */
public class JobExpectationPositionAdapter extends BaseAdapter {
    private final Context context;
    private final List<JobHomepageHot.Data> data;

    public JobExpectationPositionAdapter(Context context, List<JobHomepageHot.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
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
        // Only a missing view is inflated. A recycled one keeps its layout, and only the text is
        // set again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_job_expectationposition, parent, false);
        }
        ((TextView) view.findViewById(R.id.textView)).setText(data.get(position).getCN());
        return view;
    }
}
