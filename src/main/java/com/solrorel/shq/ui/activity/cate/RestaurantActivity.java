/*
 * Hosts three tab fragments in fl_cate_content and keeps the highlighted tab, the visible fragment
 * and mCurrentIndex in step. The first launch, a new intent and a tab click all go through
 * setTabSelect, which hides the old fragment, shows or creates the new one and commits.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.fragment.cate.CateHomeFragment;
import com.solrorel.shq.ui.fragment.cate.CateOrderFragment;
import com.solrorel.shq.ui.fragment.cate.CateUserFragment;

/**
 * 餐饮主页:底部三个tab,首页(CateHomeFragment)、订单(CateOrderFragment)、我的(CateUserFragment)。
 * Each tab's fragment is added once under its index as tag, then only hidden and shown. Started
 * with the action "cate_order_pay_success" (an order was just submitted) or with an "orderId"
 * (an order push), it opens on the orders tab.
 */
public class RestaurantActivity extends BaseActivity implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_ORDER = 1;
    public static final int TAB_USER = 2;
    private static final String ACTION_ORDER_PAY_SUCCESS = "cate_order_pay_success";

    private LinearLayout llTabs;
    private FragmentManager mFragmentManager;
    /**
     * -1 means this instance has shown no fragment yet; setTabSelect treats that as the first call
     * and then also hides any fragments the manager restored.
     */
    private int mCurrentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant;
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        llTabs = (LinearLayout) findViewById(R.id.ll_cate_tabs);
        findViewById(R.id.ll_cate_home_tab).setOnClickListener(this);
        findViewById(R.id.ll_cate_order_tab).setOnClickListener(this);
        findViewById(R.id.ll_cate_user_tab).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setTabSelect(getTabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls see this intent, not the one that first started
        // the activity.
        setIntent(intent);
        setTabSelect(getTabOf(intent));
    }

    private int getTabOf(Intent intent) {
        // Example: an intent carrying the orderId extra, or with the pay-success action, maps to 1
        // (orders); any other intent maps to 0 (home).
        if (ACTION_ORDER_PAY_SUCCESS.equals(intent.getAction()) || intent.hasExtra("orderId")) {
            return TAB_ORDER;
        }
        return TAB_HOME;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cate_home_tab:
                setTabSelect(TAB_HOME);
                break;
            case R.id.ll_cate_order_tab:
                setTabSelect(TAB_ORDER);
                break;
            case R.id.ll_cate_user_tab:
                setTabSelect(TAB_USER);
                break;
        }
    }

    /**
     * Highlights the tab (the children of ll_cate_tabs are in tab order) and shows its fragment.
     */
    public void setTabSelect(int index) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            // Runs before the early return, so the highlight is refreshed even when the tab is
            // already showing.
            llTabs.getChildAt(i).setSelected(i == index);
        }
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment current = mCurrentIndex < 0 ? null : mFragmentManager.findFragmentByTag(String.valueOf(mCurrentIndex));
        if (current != null) {
            transaction.hide(current);
        }
        // On the first call after recreation the manager may already hold fragments under tags "0"
        // to "2"; hiding all but the target stops them overlapping it. Example: index 1 with
        // restored tags 0 and 2 hides those two, then shows or adds 1.
        if (mCurrentIndex < 0) {
            for (int i = TAB_HOME; i <= TAB_USER; i++) {
                Fragment restored = i == index ? null : mFragmentManager.findFragmentByTag(String.valueOf(i));
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            // The index string is the tag, which lets later calls find this fragment instead of
            // adding a second one.
            transaction.add(R.id.fl_cate_content, createFragment(index), String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when called after state was saved, such as from
        // onNewIntent while stopped, but such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    /**
     * Returns -1 until the first tab has been selected.
     */
    public int getCurrentTab() {
        return mCurrentIndex;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_ORDER:
                return new CateOrderFragment();
            case TAB_USER:
                return new CateUserFragment();
            default:
                return new CateHomeFragment();
        }
    }
}
