/*
 * Builds an AlertDialog on the first setData call and reuses it afterwards. Each call replaces the
 * data and listener, unchecks every item, sets a new adapter on the list and shows the dialog.
 * Confirm looks for the first checked item and hands its id to the listener as a string. If
 * nothing is checked, a toast asks for a choice and the dialog stays open.
 */
package com.solrorel.shq.widget.job;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.JobDialogResumeAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

/**
 * Dialog that lets the user pick one of their resumes to apply with; confirming passes the
 * picked resume's id to the listener.
 */
public class ResumeDialog {
    private final Context mContext;
    private AlertDialog mDialog;
    private ListView mListView;
    /**
     * The click handlers read these fields, not captured values, so later setData calls take
     * effect without rebuilding the views.
     */
    private List<JobResumeBean.Data> mData;
    private JobPutStringInterface mListener;

    private ResumeDialog(Context context) {
        mContext = context;
    }

    public static ResumeDialog initialize(Context context) {
        return new ResumeDialog(context);
    }

    /**
     * Shows the resumes, none selected.
     */
    public void setData(List<JobResumeBean.Data> data, JobPutStringInterface listener) {
        mData = data;
        mListener = listener;
        for (JobResumeBean.Data item : data) {
            // Clears selections left on the caller's items, so the dialog opens with none checked.
            item.setChecked(false);
        }
        // Views and handlers are created only once per ResumeDialog.
        if (mDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_resume, null);
            mListView = (ListView) view.findViewById(R.id.listView);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_job_dialog_confirm);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_job_dialog_cancel);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the adapter lets several items be checked, the first one in the list
                    // wins.
                    for (JobResumeBean.Data item : mData) {
                        if (item.isChecked()) {
                            // The dialog is dismissed before the listener runs.
                            mDialog.dismiss();
                            mListener.onClickItemListener("" + item.getId());
                            return;
                        }
                    }
                    ToastUtils.makeText(mContext, "请选中简历");
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog = new AlertDialog.Builder(mContext).setView(view).create();
        }
        // A new adapter each time so the list shows the current data and its cleared checks.
        mListView.setAdapter(new JobDialogResumeAdapter(mContext, mData));
        mDialog.show();
    }
}
