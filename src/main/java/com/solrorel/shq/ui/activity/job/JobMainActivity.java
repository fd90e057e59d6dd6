/*
 * Hosts the job section's bottom navigation. initView tints the status bar and finds the
 * JobNavigationFragment declared in the layout. It then gives that fragment the fragment manager,
 * the container where tab pages are shown, and this activity as the reselect listener. Reselecting
 * a tab is passed on to that tab's fragment when the fragment implements OnTabReselectListener.
 */
package com.solrorel.shq.ui.activity.job;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.inters.nv.OnTabReselectListener;
import com.solrorel.shq.ui.fragment.job.JobNavigationFragment;
import com.solrorel.shq.ui.nv.NavigationButton;
import com.solrorel.shq.utils.StatusBarUtils;

/**
 * 首页界面 装配 fragment
 */
public class JobMainActivity extends BaseActivity implements OnNvigationReselectListener {

    JobNavigationFragment navigation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The navigation fragment is declared in the layout, so it is looked up by id here rather
        // than created.
        navigation = (JobNavigationFragment) fragmentManager
                .findFragmentById(R.id.fragment_navigation);
        navigation.setup(this, fragmentManager, R.id.fl_recruitment_main_container, this);
    }

    @Override
    public void onReselect(NavigationButton navigationButton) {
        Fragment nowFragment = navigationButton.getFragment();
        // Tabs whose fragment is null or lacks the interface ignore a reselect.
        if (nowFragment != null && nowFragment instanceof OnTabReselectListener) {
            OnTabReselectListener tabReselectListener = (OnTabReselectListener) nowFragment;
            tabReselectListener.onTabReselect();
        }
    }

    /**
     * Lets other code switch the navigation through navigation.select(); which tab that shows
     * depends on JobNavigationFragment.
     */
    public void toSubscribeFragment() {
        navigation.select();
    }
}
