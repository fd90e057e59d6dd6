/*
 * Shows the job section's personal menu: a title bar with the back arrow hidden and a fixed
 * colour, plus a set of rows whose clicks are routed by view id to separate screens. Views are
 * bound to fields in onCreateView and released in onDestroyView. Most rows check the login state
 * at click time and open the login screen when the user is not logged in. The subscription row
 * instead asks the hosting activity to switch fragments.
 */
package com.solrorel.shq.ui.fragment.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.job.my.InvitePageActivity;
import com.solrorel.shq.ui.activity.job.my.JobCloseCompanyActivity;
import com.solrorel.shq.ui.activity.job.my.JobMyCollectActivity;
import com.solrorel.shq.ui.activity.job.my.JobPositionApplyRecordActivity;
import com.solrorel.shq.ui.activity.job.my.JobQuestionsAndAnswersActivity;
import com.solrorel.shq.ui.activity.job.my.JobReceptionMessageActivity;
import com.solrorel.shq.ui.activity.job.my.JobSendMessageActivity;
import com.solrorel.shq.utils.LoginUtil;

public class JobMyFragment extends BaseFragment {

    /**
     * These view fields are null until ButterKnife.bind runs in onCreateView, so any code that
     * reads them depends on that binding having happened first.
     */
    RelativeLayout rlTitle;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlJobMyInvitationInterview;
    ImageView ivJobMyInvitationInterview;
    TextView tvJobMyInvitationInterview;
    /**
     * Handle returned by ButterKnife.bind, kept so that onDestroyView can release the bound view
     * references.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and the bind call must use this same view so that
        // the field lookups find its children.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Hides the back arrow and sets a fixed title, plus the title-bar colour that the résumé
        // screen also uses.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_my;
    }

    /**
     * Dispatches clicks by view id, and ids not listed here are ignored. Each login-gated row
     * calls LoginUtil.getIsLogin on every tap rather than caching it, so logging in after the
     * screen opened takes effect on the next tap.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_job_my_invitation_interview://邀请函
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, InvitePageActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            // This row skips the login check and casts the host to JobMainActivity, so the
            // fragment must sit inside that activity or the cast throws ClassCastException.
            case R.id.rl_job_my_Subscribe://我的订阅
                ((JobMainActivity) getActivity()).toSubscribeFragment();
                break;
            case R.id.rl_job_my_collect: //我的收藏
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobMyCollectActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_job_my_positionapplyrecord: //职位申请记录
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobPositionApplyRecordActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_job_my_receptionmessage: //收到的邀请函
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobReceptionMessageActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_job_my_questionandanswer: //问答记录
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobQuestionsAndAnswersActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_job_my_screeningcompany: //屏蔽公司记录
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobCloseCompanyActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_job_my_sendmessage: //发送的消息
                if (LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, JobSendMessageActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown. unbinder is assigned only in onCreateView, so this
        // relies on that method having run.
        unbinder.unbind();
    }
}
