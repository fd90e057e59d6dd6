/*
 * Shows guess-you-like job items on the job home page, one row per JobHomepageGuessYouLike.Data.
 * onCreateDefaultViewHolder inflates the row, and the holder's constructor binds its views.
 * onBindDefaultViewHolder fills in the name, wage label, company and distance, and wires the apply
 * button. The button checks login and user state, then reports the row position through the
 * JobPutIntInterface given to setInterface, which must be set before any allowed click.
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
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

public class JobHomepageGuessYouLikeAdapter extends BaseRecyclerAdapter<JobHomepageGuessYouLike.Data> {

    /**
     * Receives the clicked row position. It is used without a null check, so a permitted click
     * before setInterface throws.
     */
    private JobPutIntInterface mInterface;

    public JobHomepageGuessYouLikeAdapter(Context context) {
        // NEITHER is the mode handed to the base adapter, in contrast to the ONLY_FOOTER mode of
        // the apply and recruit lists.
        super(context, NEITHER);
    }

    public void setInterface(JobPutIntInterface Interface) {
        mInterface = Interface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply layout_width and the other
        // layout params on the row's root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_job_homepage_guessyoulike, null);
        GuessYouLikeViewHolder guessYouLikeViewHolder = new GuessYouLikeViewHolder(inflate);
        return guessYouLikeViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobHomepageGuessYouLike.Data data, int position) {
        GuessYouLikeViewHolder guessYouLikeViewHolder = (GuessYouLikeViewHolder) holder;
        // A null item leaves the holder's views, and any earlier click listener, as they were.
        if (data != null) {
            guessYouLikeViewHolder.tvName.setText(data.getJobname());
            // salary range code to display text
            if (data.getXinzi().equals("0")) {
                // Salary codes are compared as strings "0" through "9". equals is called on
                // getXinzi, so a null code throws a NullPointerException out of this bind.
                guessYouLikeViewHolder.tvWage.setText("面议");
            } else if (data.getXinzi().equals("1")) {
                guessYouLikeViewHolder.tvWage.setText("1500以下");
            } else if (data.getXinzi().equals("2")) {
                guessYouLikeViewHolder.tvWage.setText("1500~2000元/月");
            } else if (data.getXinzi().equals("3")) {
                guessYouLikeViewHolder.tvWage.setText("2000~3000元/月");
            } else if (data.getXinzi().equals("4")) {
                guessYouLikeViewHolder.tvWage.setText("3000~5000元/月");
            } else if (data.getXinzi().equals("5")) {
                guessYouLikeViewHolder.tvWage.setText("5000~8000元/月");
            } else if (data.getXinzi().equals("6")) {
                guessYouLikeViewHolder.tvWage.setText("8000~12000元/月");
            } else if (data.getXinzi().equals("7")) {
                guessYouLikeViewHolder.tvWage.setText("12000~20000元/月");
            } else if (data.getXinzi().equals("8")) {
                guessYouLikeViewHolder.tvWage.setText("20000~25000元/月");
            } else if (data.getXinzi().equals("9")) {
                guessYouLikeViewHolder.tvWage.setText("25000以上");
            } else {
                // Any other code, such as "10" or an empty string, blanks the wage text so a
                // reused row shows no earlier label.
                guessYouLikeViewHolder.tvWage.setText("");
            }
            guessYouLikeViewHolder.tvCompany.setText(data.getShopname());
            double distance = data.getDistance();
            // The distance is scaled by 1000, formatted with two decimals and given the 米 suffix:
            // 1.2345 becomes 1234.5, shown as "1234.50米". String.format uses the default locale,
            // so the decimal mark can differ.
            double distances = distance*1000;
            String db= String.format("%.2f", distances);
            guessYouLikeViewHolder.tvDistance.setText(db+"米");

            // Each bind sets a new listener that replaces the old one, so a recycled holder never
            // reports its previous item.
            guessYouLikeViewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to LoginActivity, and the callback is
                    // skipped.
                    if (!LoginUtil.getIsLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // User type "2" combined with pass state "1" gets the job_sjnoapply toast
                    // instead of the callback.
                    if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                        ToastUtils.makeText(mContext,mContext.getResources().getString(R.string.job_sjnoapply));
                        return;
                    }
                    // The position is read from the holder at click time, so it matches the
                    // current layout even if items moved after binding. The bind-time position
                    // argument is not used.
                    int i = holder.getLayoutPosition();
                    mInterface.onClickItemListener(i);
                }
            });
        }
    }

    /**
     * Holder for one row. Its fields are package-private so the binding class in this package can
     * assign them.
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
            // Fills the fields through the matching ViewBinding class. The returned Unbinder is
            // dropped, so the fields stay bound for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
