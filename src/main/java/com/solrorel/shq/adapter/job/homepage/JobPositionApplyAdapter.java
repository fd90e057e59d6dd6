/*
 * Lists job items for the position-apply screen with the same item type, fields and apply-button
 * rules as the guess-you-like adapter. It differs in its row layout and in using footer mode in
 * the base adapter. Binding fills in the name, wage label, company and distance, then wires the
 * apply button. The button either opens login, shows a toast, or passes the row position to the
 * JobPutIntInterface set by setInterface. Any exception during binding is printed and swallowed.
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

/**
 * 竟职状态adapter
 */
public class JobPositionApplyAdapter extends BaseRecyclerAdapter<JobHomepageGuessYouLike.Data> {


    /**
     * Target of the apply callback. It is used without a null check, so it must be set before a
     * permitted click.
     */
    private JobPutIntInterface mInterface;

    public JobPositionApplyAdapter(Context context) {
        // ONLY_FOOTER is the mode handed to the base adapter, which handles the extra row itself.
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobPutIntInterface Interface) {
        mInterface = Interface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The null parent means the root's layout params in item_job_positionapply are not applied
        // on inflation.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_positionapply, null);
        GuessYouLikeViewHolder guessYouLikeViewHolder = new GuessYouLikeViewHolder(inflate);
        return guessYouLikeViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobHomepageGuessYouLike.Data data, int position) {
        // The catch below also covers a failed cast or a null salary code. The exception is
        // printed, and the row is left partly filled: views set before the failure keep their new
        // text, and later ones stay unchanged.
        try {
            GuessYouLikeViewHolder guessYouLikeViewHolder = (GuessYouLikeViewHolder) holder;
            if (data != null) {
                guessYouLikeViewHolder.tvName.setText(data.getJobname());
                // salary range code to display text
                if (data.getXinzi().equals("0")) {
                    // Codes "0" to "9" each pick a fixed label; "0" gives the negotiable-wage
                    // label.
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
                    // An unknown code clears the label so a reused row shows no stale wage.
                    guessYouLikeViewHolder.tvWage.setText("");
                }
                guessYouLikeViewHolder.tvCompany.setText(data.getShopname());
                double distance = data.getDistance();
                // The value is multiplied by 1000 and shown with two decimals and 米: 0.0567
                // becomes "56.70米". The decimal mark follows the default locale.
                double distances = distance * 1000;
                String db = String.format("%.2f", distances);
                guessYouLikeViewHolder.tvDistance.setText(db + "米");

                // A new listener is set on each bind, replacing the one from the row's previous
                // item.
                guessYouLikeViewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users go to LoginActivity, and the callback does not fire.
                        if (!LoginUtil.getIsLogin()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // Usertype "2" with passstateyn "1" gets only the job_sjnoapply toast.
                        if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                            ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.job_sjnoapply));
                            return;
                        }
                        // Read at click time, so the reported index follows any shift since
                        // binding. It is passed on as is, without any offset for the footer.
                        int i = holder.getLayoutPosition();
                        mInterface.onClickItemListener(i);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Row holder whose package-level fields are assigned by its ViewBinding class.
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
