/*
 * Feeds an ExpandableListView with questions as groups and their answers as children, all read
 * from the list given to the constructor. A group row shows the question text. With mType 1 it
 * hides the company name and makes the question clickable, opening JobPutQuestionActivity to
 * answer it. In every other mode it shows the company name without a click handler. A child row
 * shows one answer's content. Ids are plain positions and no rows are selectable.
 */
package com.solrorel.shq.adapter.job.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.my.QuestionsRoot;
import com.solrorel.shq.ui.activity.job.homepage.JobPutQuestionActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

public class JobQuestionsAdapter extends BaseExpandableListAdapter {
    /**
     * Read on every call and never copied, so changes the caller makes to this list show on the
     * next refresh.
     */
    private List<QuestionsRoot.Data> mlist;
    private Context mActivity;
    private String jobId;
    /**
     * Only the value 1 switches on the answer-on-click mode; every other value shows the company
     * name.
     */
    private int mType;

    public JobQuestionsAdapter(List<QuestionsRoot.Data> mlist, Context activity, String jobId, int type) {
        this.mlist = mlist;
        this.mActivity = activity;
        this.jobId = jobId;
        mType = type;
    }

    /**
     * group条目的个数
     */
    @Override
    public int getGroupCount() {
        // A null list is treated as empty. getChildrenCount and the view methods have no such
        // guard and index into the list directly.
        if (mlist == null) {
            return 0;
        }
        return mlist.size();
    }

    /**
     * 每个group条目中的子条目个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the question's answer list, for example 3 answers gives 3 child
        // rows.
        return mlist.get(groupPosition).getAnswer().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    /*
     * 这个位置（groupPosition）和 孩子的位置（childPosition）确定一个孩子
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same group/child indexing as getChildrenCount, so both must read the same
        // answer list.
        return mlist.get(groupPosition).getAnswer().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false below.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 返回分组的条目的view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so the row is not attached here; the list adds it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_job_group_questions, null);
        TextView tvAsk = (TextView) view.findViewById(R.id.tv_ask);
        TextView tvCompanyName = (TextView) view.findViewById(R.id.tv_companyName);
        final QuestionsRoot.Data entity = mlist.get(groupPosition);
        tvAsk.setText(entity.getContent());
        // Mode 1 hides the company label and wires the question text for answering.
        if (mType == 1) {
            tvCompanyName.setVisibility(View.GONE);
            tvAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String seq = LoginUtil.getSeq(mActivity);
                    // Compares the question's seq with the logged-in user's seq. If they match, a
                    // toast is shown and no screen opens, so the user cannot answer their own
                    // question.
                    if (entity.getSeq().equals(seq)) {
                        ToastUtils.makeText(mActivity, "不能自问自答");
                    } else {
                        // The question content goes under "shopName", its id under "qaId", the
                        // string "1" under "type", and this adapter's jobId under "jobId".
                        Intent intent = new Intent(mActivity, JobPutQuestionActivity.class);
                        intent.putExtra("shopName", entity.getContent());
                        intent.putExtra("qaId", entity.getQaId());
                        intent.putExtra("type", "1");
                        intent.putExtra("jobId", jobId);
                        mActivity.startActivity(intent);
                    }

                }
            });
        } else {
            // In other modes the group only shows text and sets no listener.
            tvCompanyName.setText(entity.getCompanyName());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_job_child_questions, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_answer);
        // Reads the answer straight from the list instead of through getChild, with the same
        // indexing.
        textView.setText(mlist.get(groupPosition).getAnswer().get(childPosition).getContent());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are display-only, so taps on answers are not treated as selections.
        return false;
    }

}
