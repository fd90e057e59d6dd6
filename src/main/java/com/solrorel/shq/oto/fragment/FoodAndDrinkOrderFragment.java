/*
 * Hosts the order list tabs: a TabLayout over a ViewPager with four FoodAndDrinkOrderChildFragment
 * pages, one per status index 0 to 3, titled from mTabName. init rebuilds both lists, then
 * attaches the single pager adapter, links the tabs and replaces each tab's view with a custom
 * one. The adapter reads mFragments and mTabName directly, so the two lists must stay the same
 * length and in matching order.
 */
package com.solrorel.shq.oto.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FoodAndDrinkOrderFragment extends BaseFragment {

    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    private List<FoodAndDrinkOrderChildFragment> mFragments = new ArrayList<>();
    private List<String> mTabName = new ArrayList<>();
    MyFragmentPagerAdapter mPagerAdapter = null;

    public static FoodAndDrinkOrderFragment newInstance() {
        Bundle args = new Bundle();
        FoodAndDrinkOrderFragment fragment = new FoodAndDrinkOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Clearing first keeps repeated init calls from doubling the tabs; each call makes four
        // fresh child instances.
        mTabName.clear();
        mFragments.clear();
        mTabName.add("全部");
        mTabName.add("待消费");
        mTabName.add("已完成");
        mTabName.add("已取消");
        mFragments.add(FoodAndDrinkOrderChildFragment.newInstance(0));
        mFragments.add(FoodAndDrinkOrderChildFragment.newInstance(1));
        mFragments.add(FoodAndDrinkOrderChildFragment.newInstance(2));
        mFragments.add(FoodAndDrinkOrderChildFragment.newInstance(3));
        // The adapter is created only once. Later passes attach it to the current ViewPager and notify it.
        if (mPagerAdapter == null) {
            mPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        }
        // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop
        // its pages and call getItem again, which picks up the new instances.
        viewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.notifyDataSetChanged();
        // setupWithViewPager recreates the tabs from getPageTitle, so it has to run before
        // setUpTabBadge replaces their views.
        layoutTab.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setUpTabBadge(mPagerAdapter);
        // Switches pages without the scroll animation when a tab is chosen.
        layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Before setting a newly inflated view on each tab, detaches any custom view still held by a
     * parent, because a view can have only one parent. It loops over mFragments.size(), so a tab
     * must exist for each fragment.
     */
    private void setUpTabBadge(MyFragmentPagerAdapter pagerAdapter) {
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = layoutTab.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null)
                    ((ViewGroup) parent).removeView(customView);
            }
            tab.setCustomView(pagerAdapter.getTabItemView(i));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_foodanddrinkorder;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object data, String methodName) {

    }

    @Override
    public void showError(ApiException e, String methodName) {

    }

    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged always rebuilds the pages
            // rather than keeping old fragments.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabName.get(position);
        }

        public View getTabItemView(int position) {
            // Inflated with no parent, using the outer fragment's mContext; the tab gives it its
            // place when the view is set.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout, null);
            TextView textView = view.findViewById(R.id.textview);
            textView.setText(mTabName.get(position));
            return view;
        }
    }
}
