/*
 * Shows resumes as rows of name plus checkbox, with each checkbox following the bean's checked
 * flag. The list is the caller's own and is kept by reference. A row tap rewrites the checked flag
 * of every bean in it and then redraws, so the selection lives in the beans themselves and the
 * caller's list reflects it.
 */
package com.solrorel.shq.adapter.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.resume.JobResumeBean;

import java.util.List;

/**
 * Resumes in the apply dialog. Tapping a row selects that resume only (its checked flag).
 */
public class JobDialogResumeAdapter extends BaseAdapter {
    private final Context context;
    private final List<JobResumeBean.Data> data;

    public JobDialogResumeAdapter(Context context, List<JobResumeBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused as it is; only its text and check state are set again
            // below.
            view = LayoutInflater.from(context).inflate(R.layout.item_job_dialog_resume, parent, false);
        }
        JobResumeBean.Data item = data.get(position);
        ((TextView) view.findViewById(R.id.tv_job_dialog_resume_name)).setText(item.getJobname());
        ((CheckBox) view.findViewById(R.id.chk_job_dialog_resume)).setChecked(item.isChecked());
        // The listener is replaced on each getView call, so it captures this call's position even
        // on a recycled row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the tapped index to true and every other index to false. Tapping row 2 of 4
                // leaves only index 2 checked, so at most one resume is selected after any tap.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(i == position);
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
