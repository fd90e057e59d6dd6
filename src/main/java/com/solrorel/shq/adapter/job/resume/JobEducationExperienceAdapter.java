/*
 * Shows a list of JobEducationTrainingEntity.Data rows in one of three layouts picked by TYPE, and
 * lets each row be deleted or edited through the owning list activity. onBindViewHolder writes a
 * title and a time line that depend on TYPE. It wires the delete button to a confirmation dialog,
 * which passes a per-TYPE delete address to the activity's deleteData. It wires the edit button to
 * an Intent for the matching edit activity. The list reference can be swapped with setData, and
 * the row click listener must be set before rows are created, since each holder copies it once.
 */
package com.solrorel.shq.adapter.job.resume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.resume.JobEducationTrainingEntity;
import com.solrorel.shq.ui.activity.job.resume.JobEducationExperienceActivity;
import com.solrorel.shq.ui.activity.job.resume.JobEducationExperienceListActivity;
import com.solrorel.shq.ui.activity.job.resume.JobTrainingExperienceActivity;
import com.solrorel.shq.ui.activity.job.resume.JobWorkExperienceActivity;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: JobEducationExperienceAdapter
 * @Package com.solrorel.shq.adapter.job.resume
 */
public class JobEducationExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private JobEducationExperienceListActivity mContext;
    private List<JobEducationTrainingEntity.Data> mList;
    /**
     * Dialog most recently opened by showToastUser; the cancel button dismisses it.
     */
    private AlertDialog alertDialog;
    /**
     * Read only by ViewHolder constructors, so a change reaches only holders created afterwards.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Shared by all rows: each delete click overwrites it before passing it on to showToastUser.
     */
    private String deleteUrl;
    /**
     * Picks what a row shows and which endpoint it uses: 1 shows major and school, 2 enterprise
     * and position, 3 school and classes; any other value leaves both texts unset.
     */
    private int TYPE;

    public JobEducationExperienceAdapter(JobEducationExperienceListActivity mContext, List<JobEducationTrainingEntity.Data> mList, int TYPE) {
        this.mContext = mContext;
        this.mList = mList;
        this.TYPE = TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_job_education_experience_list, parent, false);
        //实例化viewholder
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //绑定数据到ViewHolder上
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each branch keeps the first seven characters of both dates, so "2016-09-01 00:00:00" and
        // "2020-06-30 00:00:00" become "2016-09-2020-06", followed by the detail text. A null
        // date, or one shorter than seven characters, throws inside the try after the title is
        // already set, so the time text keeps whatever a recycled holder showed before.
        switch (TYPE) {
            case 1:
                try {
                    viewHolder.tvEducationExperienceName.setText(mList.get(position).getMajor());

                    String startTime = mList.get(position).getStartTime();
                    String endTime = mList.get(position).getEndTime();
                    String start = startTime.substring(0, 7);
                    String end = endTime.substring(0, 7);
                    // Two spaces separate the dates from the school here; the other types use one.
                    viewHolder.tvEducationExperienceTime.setText(start + "-" + end + "  " + mList.get(position).getSchool());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    viewHolder.tvEducationExperienceName.setText(mList.get(position).getEnterprise());
                    String startTime = mList.get(position).getStartTime();
                    String endTime = mList.get(position).getEndTime();
                    String start = startTime.substring(0, 7);
                    String end = endTime.substring(0, 7);
                    viewHolder.tvEducationExperienceTime.setText(start + "-" + end + " " + "" + mList.get(position).getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    viewHolder.tvEducationExperienceName.setText(mList.get(position).getSchool());
                    String startTime = mList.get(position).getStartTime();
                    String endTime = mList.get(position).getEndTime();
                    String start = startTime.substring(0, 7);
                    String end = endTime.substring(0, 7);
                    viewHolder.tvEducationExperienceTime.setText(start + "-" + end + " " + "" + mList.get(position).getClasses());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
        // The listeners capture the position given to this bind, so they act on whatever row was
        // at that index when it was bound.
        try {
            viewHolder.btnEducationExperienceDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (TYPE) {
                        case 1:
                            // The row id is appended to the address as its only query parameter;
                            // the address goes to the dialog and reaches deleteData only if the
                            // user confirms.
                            deleteUrl = "http://jobapi.example:90/jobweb-rest/rest/job/delstudy.json?id=" + mList.get(position).getId();
                            break;
                        case 2:
                            deleteUrl = "http://jobapi.example:90/jobweb-rest/rest/job/delwork.json?id=" + mList.get(position).getId();
                            break;
                        case 3:
                            deleteUrl = "http://jobapi.example:90/jobweb-rest/rest/job/deltrain.json?id=" + mList.get(position).getId();
                            break;
                    }
                    showToastUser(deleteUrl);
                }
            });
            viewHolder.btnEducationExperienceEdittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    switch (TYPE) {
                        case 1:
                            intent = new Intent(mContext, JobEducationExperienceActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, JobWorkExperienceActivity.class);
                            break;
                        case 3:
                            intent = new Intent(mContext, JobTrainingExperienceActivity.class);
                            break;
                    }

                    // The edit screen receives the row's p_id under "id" and the whole row under
                    // "entity"; the cast requires the row object to be Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mList.get(position).getP_id());
                    bundle.putSerializable("entity", (Serializable) mList.get(position));
                    intent.putExtras(bundle);
                    mContext.onStartActivity(intent);
                }
            });

            // The divider under the last row is hidden but still takes up its space, since
            // INVISIBLE keeps the layout size. Other rows set it back to visible because holders
            // are recycled.
            if (position == mList.size() - 1) {
                viewHolder.tvEducationExperienceLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvEducationExperienceLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the list reference, not its contents, and redraws every row.
     */
    public void setData(List<JobEducationTrainingEntity.Data> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {

            return mList.size();
        } else {

            return 0;
        }
    }

    /**
     * 创建ViewHolder
     */
    //View的设置要在ViewHolder中统一的管理
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        @BindView(R.id.tv_education_experience_name)
        TextView tvEducationExperienceName;
        @BindView(R.id.tv_education_experience_time)
        TextView tvEducationExperienceTime;
        @BindView(R.id.btn_education_experience_delete)
        Button btnEducationExperienceDelete;
        @BindView(R.id.btn_education_experience_edittext)
        Button btnEducationExperienceEdittext;
        @BindView(R.id.tv_education_experience_line)
        TextView tvEducationExperienceLine;

        public ViewHolder(View itemView) {
            super(itemView);
            //加载XML布局，实现UI绑定
            ButterKnife.bind(this, itemView);
            // Copies the adapter's listener as it is now; a later setItemClickListener call does
            // not reach this holder.
            this.mListener = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position to the listener captured at construction.
                mListener.onItemClick(v, getPosition());
            }

        }
    }


    private void showToastUser(final String deleteUrl) {

        // The confirm button uses the address passed in as a parameter, not the field, so a later
        // delete click cannot change what this dialog deletes.
        alertDialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("你是否确定要删除数据？删除数据后将不可恢复！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mContext != null) {
                            mContext.deleteData(deleteUrl);

                        }

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // alertDialog holds the dialog returned by show(), so it is already set by
                        // the time a button can be pressed.
                        if (alertDialog != null) {

                            alertDialog.dismiss();

                        }

                    }
                }).show();
    }


    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

}
