/*
 * Lists job postings from JobDistrictdataRoot.Listdata. Each row shows the job name, the company
 * and a salary band decoded from a code string. Its apply control opens the login screen for
 * logged-out users, or otherwise reports the row position to a JobPutIntInterface. Row views are
 * filled in by ButterKnife when each GuessYouLikeViewHolder is built. setInterface must be called
 * before a logged-in user taps apply, since that path uses mInterface without a null check.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobDistrictdataRoot;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LoginUtil;

/**
 * 职位Adapter
 */
public class JobHomepageDistrictAdapter extends BaseRecyclerAdapter<JobDistrictdataRoot.Listdata> {

    private JobPutIntInterface mInterface;

    public JobHomepageDistrictAdapter(Context context) {
        super(context, NEITHER);
    }

    public void setInterface(JobPutIntInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params declared on the row's root, leaving
        // the RecyclerView's layout manager to supply default ones.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_job_homepage_guessyoulike, null);

        return new GuessYouLikeViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobDistrictdataRoot.Listdata mListdata, int position) {
        GuessYouLikeViewHolder tempHolder = (GuessYouLikeViewHolder) holder;
        // A null item binds nothing, so the row keeps its views and click listener from its
        // previous use.
        if(mListdata!=null){
            tempHolder.tvName.setText(mListdata.getJobname());

            // Codes "0" to "9" map to a negotiable label or a monthly band, so "3" shows
            // 2000~3000元/月. Any other code clears the text so a recycled row keeps no old wage.
            if(mListdata.getXinzi().equals("0")){
                tempHolder.tvWage.setText("面议");
            }else if(mListdata.getXinzi().equals("1")){
                tempHolder.tvWage.setText("1500以下");
            }else if(mListdata.getXinzi().equals("2")){
                tempHolder.tvWage.setText("1500~2000元/月");
            }else if(mListdata.getXinzi().equals("3")){
                tempHolder.tvWage.setText("2000~3000元/月");
            }else if(mListdata.getXinzi().equals("4")){
                tempHolder.tvWage.setText("3000~5000元/月");
            }else if(mListdata.getXinzi().equals("5")){
                tempHolder.tvWage.setText("5000~8000元/月");
            }else if(mListdata.getXinzi().equals("6")){
                tempHolder.tvWage.setText("8000~12000元/月");
            }else if(mListdata.getXinzi().equals("7")){
                tempHolder.tvWage.setText("12000~20000元/月");
            }else if(mListdata.getXinzi().equals("8")){
                tempHolder.tvWage.setText("20000~25000元/月");
            }else if(mListdata.getXinzi().equals("9")){
                tempHolder.tvWage.setText("25000以上");
            }else{
                tempHolder.tvWage.setText("");
            }

            tempHolder.tvCompany.setText(mListdata.getShopname());

            tempHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to LoginActivity, and the interface hears nothing
                    // of that tap.
                    if (!LoginUtil.getIsLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // The position is read from the holder at click time rather than taken
                        // from the bind-time argument, so it stays correct after items shift
                        // without a rebind.
                        int position = holder.getLayoutPosition();
                        mInterface.onClickItemListener(position);
                    }
                }
            });
        }
    }

    /**
     * The fields are package-private so the generated binding class can assign them directly.
     */
    class GuessYouLikeViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvWage;
        TextView tvPeopleCount;
        TextView btnApply;
        TextView tvCompany;
        TextView tvDistance;

        public GuessYouLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
