/*
 * Shows a merchant's set-meal goods as swipeable pages, one per item, with a tab strip above them.
 * initBundleData reads the merchant and goods ids from the intent, init asks the presenter for the
 * merchant's goods, and showResult builds the pages when the reply arrives under the method name
 * getCateGoodsDetail. Each page fragment receives its item serialized to JSON. The inner adapter
 * serves fragments and titles straight from the activity's two lists, which must stay
 * index-aligned. If a goods id was passed, the pager opens on the matching item.
 */
package com.solrorel.shq.oto.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.bean.CateGoodsDetailBean;
import com.solrorel.shq.oto.fragment.PackageDetailsFragment;
import com.solrorel.shq.oto.presenter.PackageDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class PackageDetailsActivity extends BaseFragmentActivity {

    ImageView ivReturn;
    ImageView ivShare;
    TabLayout layoutTab;
    ViewPager viewPager;

    /**
     * Created at construction with this activity passed twice; its replies come back through
     * showResult and showError.
     */
    private PackageDetailsPresenter mPackageDetailsPresenter = new PackageDetailsPresenter(this, this);
    private int merchantId;
    private int mGoodId;
    private List<String> mTabName = new ArrayList<>();
    private List<PackageDetailsFragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_package_details;
    }

    @Override
    protected void init() {
        // Uses merchantId read by initBundleData, which is 0 when the intent has none.
        mPackageDetailsPresenter.getCateGoodsDetail(merchantId);
    }

    @Override
    protected void initBundleData() {
        merchantId = getIntent().getIntExtra("merchantId", 0);
        mGoodId = getIntent().getIntExtra("goodId", 0);
    }

    @Override
    public void showResult(Object object, String method) {
        switch (method) {
            case "getCateGoodsDetail":
                CateGoodsDetailBean cateGoodsDetailBean = (CateGoodsDetailBean) object;
                // An empty list builds no pages, leaving the pager without an adapter.
                if (cateGoodsDetailBean.getData().size() > 0) {
                    addCategory(cateGoodsDetailBean.getData());
                }
                break;
        }
    }

    private void addCategory(List<CateGoodsDetailBean.DataBean> data) {
        // Both lists are cleared together so titles and fragments stay at matching indices if a
        // reply arrives again.
        mTabName.clear();
        mFragments.clear();
        for (CateGoodsDetailBean.DataBean bean : data) {
            mTabName.add(bean.getGoodsName());
            PackageDetailsFragment packageDetailsFragment = new PackageDetailsFragment();
            String gsonStr = new Gson().toJson(bean);
            // The fragment kept is the one newInstance returns, carrying the item's JSON.
            mFragments.add(packageDetailsFragment.newInstance(gsonStr));
        }
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(1);
        // For example, four items give scrollable tabs, while three give fixed tabs that share the
        // width.
        if (mFragments.size() > 3) {
            layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            layoutTab.setTabMode(TabLayout.MODE_FIXED);
        }
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built from the adapter's page titles, which are the goods names.
        layoutTab.setupWithViewPager(viewPager);
        layoutTab.setBackgroundColor(Color.TRANSPARENT);
        layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps to the page without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (mGoodId > 0) {
            // The whole list is scanned, so if several items share the id, the last one is opened;
            // a goodId of 0 skips the search.
            for (int index = 0; index < data.size(); index++) {
                if (data.get(index).getGoodsId() == mGoodId) {
                    viewPager.setCurrentItem(index);
                }
            }
        }
    }

    @Override
    public void showError(ApiException e, String method) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        private List<String> tags;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            tags = new ArrayList<>();
            this.fragmentManager = fm;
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

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
            // instead of keeping existing ones.
            return POSITION_NONE;
        }

        private String makeFragmentName(int viewId, long id) {
            // Mirrors the tag FragmentPagerAdapter gives its fragments; with the default item id
            // equal to the position, page 2 in container X gets android:switcher:X:2.
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), getItemId(position));
            // Tags are appended on every instantiation, so the list can hold the same tag more
            // than once.
            tags.add(tag);
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Shows the fragment in case it had been hidden earlier.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        /**
         * Removes every recorded fragment and runs the removal at once so the manager is empty
         * before the pager asks again. It then clears the tags and tells the pager to rebuild its
         * pages.
         */
        public void setNewFragments() {
            if (tags != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commit();
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            notifyDataSetChanged();
        }
    }

}
