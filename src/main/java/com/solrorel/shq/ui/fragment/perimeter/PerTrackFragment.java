/*
 * "足迹" page: it shows three record lists (browse, dial, search) as swipeable tabs. initView styles
 * the shared title bar, hides its back button, finds the pager and tab strip, then calls
 * setupViewPager. tabLayout must be assigned before that call because setupViewPager uses it.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:周边——足迹
 */
public class PerTrackFragment extends BaseFragment {
    private ViewPager vpMyOrder;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_track;
    }
    @Override
    protected void initData() {
    }
    /**
     * Stores pages and titles in two parallel lists that addFragment always extends together, so
     * title i belongs to page i. getCount uses the page list's size.
     */
    static class Adapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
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
            return mFragmentTitles.get(position);
        }
    }
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        Adapter adapter = new Adapter(getChildFragmentManager());
        //浏览记录
        adapter.addFragment(new Per_Browse_RecordFragment(), "浏览记录");
        //拨打记录
        adapter.addFragment(new Per_Dial_RecordFragment(), "拨打记录");
       //搜索记录
        adapter.addFragment(new Per_Seek_RecordFragment(), "搜索记录");
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once created, so swiping does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page and labels each with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    protected void initView(View mParent) {
        TextView tv_title = (TextView) mParent.findViewById(R.id.tv_title);
        tv_title.setText("足迹");
        tv_title.setTextColor(getResources().getColor(R.color.per_title_color));
        View rl_title = mParent.findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(Color.WHITE);
        ImageView iv_back = (ImageView) mParent.findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);
        vpMyOrder = (ViewPager) mParent. findViewById(R.id.vp_my_order);
        tabLayout = (TabLayout) mParent.findViewById(R.id.tab_layout);
        setupViewPager(vpMyOrder);
    }
}
