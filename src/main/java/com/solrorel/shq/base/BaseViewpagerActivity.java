/*
 * Abstract activity that shows a TabLayout over a ViewPager. Subclasses supply the pages as a
 * PagerInfo array and the index to open first. initView builds the adapter, links the tabs to the
 * pager and jumps to that index. It needs back, mTabTitleNav and mBaseViewPager to be bound
 * already, which BaseViewpagerActivity_ViewBinding does.
 */
package com.solrorel.shq.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.PagerInfo;

public abstract class BaseViewpagerActivity extends BaseActivity {

    protected TabLayout mTabTitleNav;
    protected ViewPager mBaseViewPager;
    ImageView back;
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_viewpager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 隐藏返回键
        back.setVisibility(View.GONE);
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), getPagers());
        mBaseViewPager.setAdapter(adapter);
        mTabTitleNav.setupWithViewPager(mBaseViewPager);
        //默认跳转的界面
        mBaseViewPager.setCurrentItem(getOrderID(), true);

    }

    protected abstract int getOrderID();

    protected abstract PagerInfo[] getPagers();


    protected class BaseViewPagerAdapter extends FragmentPagerAdapter {
        private PagerInfo[] mInfoList;

        private Fragment mCurFragment;


        public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] infoList) {
            super(fm);
            mInfoList = infoList;
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        /**
         * A new Fragment is built from the page's class name and args each time the adapter asks
         * for a page. The class therefore needs a public no-argument constructor.
         */
        @Override
        public Fragment getItem(int i) {
            //根据页面信息创建fragment的对象
            PagerInfo pagerInfo = mInfoList[i];
            return Fragment.instantiate(getBaseContext(), pagerInfo.clx.getName(), pagerInfo.args);
        }

        @Override
        public int getCount() {
            return mInfoList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses this title as the label of each tab.
            return mInfoList[position].title;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page
            // instead of keeping existing fragments.
            return POSITION_NONE;
        }

    }

}
