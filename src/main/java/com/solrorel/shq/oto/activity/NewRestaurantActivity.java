/*
 * Hosts the restaurant section's three tab fragments under a bottom bar and swaps between them by
 * hiding the shown fragment and adding or showing the chosen one. Tabs use fixed indices: 0 is the
 * home fragment, 1 store management and 2 orders. Each index also names the fragment's manager tag
 * and the bottom-bar child that gets the selected state. init and onNewIntent both refresh the bar
 * labels and store-management visibility before selecting a tab. Bar clicks and intent actions all
 * go through setTabFragmentSelect, which marks the bar and then switches the fragment.
 */
package com.solrorel.shq.oto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.fragment.FoodAndDrinkHomeFragment;
import com.solrorel.shq.oto.fragment.FoodAndDrinkOrderFragment;
import com.solrorel.shq.oto.fragment.StoreManagementFragment;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.utils.LoginUtil;

public class NewRestaurantActivity extends BaseFragmentActivity {


    FrameLayout groupMainTabContent;
    ImageView ivGroupHomeBottom;
    TextView tvGroupHomeBottom;
    LinearLayout llGroupHomeBottom;
    ImageView ivGroupOrderBottom;
    TextView tvGroupOrderBottom;
    LinearLayout llGroupOrderBottom;
    LinearLayout bottomId;
    ImageView ivStoreManagementBottom;
    TextView tvStoreManagementBottom;
    LinearLayout llStoreManagementBottom;

    private FragmentManager mFragmentManager;
    /**
     * Index of the tab shown now; switchContentFragment hides the fragment for it before showing
     * the new one.
     */
    private int mCurrentIndex = 0;
    private int mIndex = 0;
    /**
     * Manager tag of the shown fragment; FindCreateFragment compares it with the tag derived from
     * an index.
     */
    private String mCurrentindexTag;
    public static final String ACTION_SELECT_FIRST_TAB = "action_select_first_tab";
    public static final String ACTION_SELECT_SECOND_TAB = "action_select_second_tab";
    public static final String ACTION_SELECT_Three_TAB = "action_select_three_tab";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_newrestaurant;
    }

    @Override
    protected void init() {
        initFragment();
        setTabFragmentSelect(mIndex);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object object, String method) {

    }

    @Override
    public void showError(ApiException e, String method) {

    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        setButtunName();
    }

    private void setButtunName() {
        tvGroupHomeBottom.setText("首页");
        tvStoreManagementBottom.setText("店铺管理");
        tvGroupOrderBottom.setText("订单");
        // Hidden by default and shown only for a logged-in user whose category equals 1005, so
        // other users see only the home and order entries.
        llStoreManagementBottom.setVisibility(View.GONE);
        if (LoginUtil.getIsLogin()) {
            if (NewLoginUtil.getCategory(mContext) == 1005) {
                llStoreManagementBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTabFragmentSelect(int currentTab) {
        clearSelectTabState(currentTab);
        switchContentFragment(currentTab);
    }

    public void switchContentFragment(int index) {
        String newTag = Integer.toString(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Both lookups go through FindCreateFragment, so a fragment not yet in the manager comes
        // back as a new instance.
        Fragment mContentFragment = FindCreateFragment(mCurrentIndex);
        Fragment mFragment = FindCreateFragment(index);
        try {
            // A fragment not yet added is added under its index tag, for example "2" for orders,
            // so later switches find it by tag and only show it.
            if (!mFragment.isAdded()) {
                transaction.hide(mContentFragment).add(R.id.group_main_tab_content, mFragment, newTag);
                transaction.commitAllowingStateLoss();
            } else {
                transaction.hide(mContentFragment).show(mFragment);
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mCurrentindexTag = newTag;
        mCurrentIndex = index;
        mIndex = mCurrentIndex;
    }

    private Fragment FindCreateFragment(int index) {
        Fragment mFragment = null;
        String newTag = Integer.toString(index);
        // When asked for the current index while the stored tag differs from that index's tag, the
        // fragment is looked up by the stored tag and the tag is brought back in line. Otherwise
        // the lookup uses the index's own tag.
        if (mCurrentIndex == index && !"".equals(mCurrentindexTag) && !newTag.equals(mCurrentindexTag)) {
            mFragment = mFragmentManager.findFragmentByTag(mCurrentindexTag);
            mCurrentindexTag = newTag;
        } else {
            mFragment = mFragmentManager.findFragmentByTag(newTag);
        }
        if (mFragment == null) {
            switch (index) {
                case 0:
                    mFragment = FoodAndDrinkHomeFragment.newInstance();
                    break;
                case 2:
                    mFragment = FoodAndDrinkOrderFragment.newInstance();
                    break;
                case 1:
                    mFragment = StoreManagementFragment.newInstance();
                    break;
                // Indices other than 0, 1 and 2 return null.
                default:
                    break;
            }
        }
        return mFragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_group_home_bottom:
                setTabFragmentSelect(0);
                break;
            case R.id.ll_group_order_bottom:
                setTabFragmentSelect(2);
                break;
            case R.id.ll_store_management_bottom:
                setTabFragmentSelect(1);
                break;
            default:
                break;
        }
    }

    /**
     * 清除选中的底栏
     *
     * @param currentTab 当前选中项下标
     */
    private void clearSelectTabState(int currentTab) {
        for (int index = 0; index < bottomId.getChildCount(); index++) {
            bottomId.getChildAt(index).setSelected(false);
        }
        // currentTab must be less than the bar's child count, and the bar's children must be
        // ordered like the tab indices.
        bottomId.getChildAt(currentTab).setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Rerun so the labels and the store-management entry match the current login state before
        // a tab is chosen.
        initFragment();

        if (intent.getAction() != null) {
            String action = intent.getAction();
            // An action that matches none of the three constants leaves the current tab as it is.
            switch (action) {
                case ACTION_SELECT_FIRST_TAB:
                    setTabFragmentSelect(0);
                    break;
                case ACTION_SELECT_SECOND_TAB:
                    setTabFragmentSelect(1);
                    break;
                case ACTION_SELECT_Three_TAB:
                    setTabFragmentSelect(2);
                    break;
            }
        } else {//默认选中第一个tab
            setTabFragmentSelect(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
