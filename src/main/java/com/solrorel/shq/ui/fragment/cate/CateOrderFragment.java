/*
 * Shows order lists in a swipeable pager with a tab strip. Each page is a CateClassOrderFragment
 * whose arguments carry a catalog number. initView sets up the title bar, builds the adapter from
 * getPagers, binds the tabs to the pager and opens the page given by getOrderID. initData
 * registers a receiver for the "cate_order_pay_success" action; when that broadcast arrives, the
 * pager jumps to the index in its "select" extra, and onDestroy unregisters the receiver.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.solrorel.shq.bean.PagerInfo;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;

import butterknife.BindView;

public class CateOrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    @BindView(R.id.ib_right)
    TextView tvRightText;
    @BindView(R.id.tv_Navttile)
    TextView tvTitle;
    TabLayout tabTitleNav;
    @BindView(R.id.view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.ib_back)
    ImageView ivBack;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    private Handler handler = new Handler();

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initView(View view) {
        // The layout from getLayoutId must contain this tab strip, or the setup calls below fail
        // with a null pointer.
        tabTitleNav = (TabLayout) view.findViewById(R.id.tab_title_nav);
        tvTitle.setText("我的订单");
        ivBack.setVisibility(View.GONE);
        iv_message.setVisibility(View.VISIBLE);
        iv_message.setPadding(3, 3, 3, 3);
        iv_message.setBackgroundResource(R.mipmap.icon_title_search_white);
        iv_message.setOnClickListener(this);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), getPagers());
        orderViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive; pages further away lose their
        // views and are rebuilt when the user swipes back.
        orderViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so it has
        // to run after setAdapter.
        tabTitleNav.setupWithViewPager(orderViewPager);
        // getOrderID returns 0, so this always opens the first tab.
        orderViewPager.setCurrentItem(getOrderID(), true);
        tabTitleNav.addOnTabSelectedListener(this);
    }

    private int getOrderID() {
        return 0;
    }

    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQUEST_CATALOG", catalog);
        return bundle;
    }

    /**
     * Tab order and catalog numbers differ: the second tab gets catalog 5 and the third to fifth
     * tabs get 2, 3 and 4. An index sent in the "select" broadcast extra is therefore a tab
     * position, not a catalog number.
     */
    private PagerInfo[] getPagers() {
        return new PagerInfo[]{
                new PagerInfo("已下单", CateClassOrderFragment.class, getBundle(1)),
                new PagerInfo("已接单", CateClassOrderFragment.class, getBundle(5)),
                new PagerInfo("已完成", CateClassOrderFragment.class, getBundle(2)),
                new PagerInfo("已取消", CateClassOrderFragment.class, getBundle(3)),
                new PagerInfo("已拒绝", CateClassOrderFragment.class, getBundle(4))
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_viewpager;
    }

    @Override
    protected void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cate_order_pay_success");
        mContext.registerReceiver(receiver, filter);
    }

    protected class BaseViewPagerAdapter extends FragmentPagerAdapter {

        private PagerInfo[] mInfoList;
        private Fragment mCurFragment;

        public BaseViewPagerAdapter(FragmentManager fm, PagerInfo[] infos) {
            super(fm);
            mInfoList = infos;
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public Fragment getItem(int position) {
            PagerInfo info = mInfoList[position];
            return Fragment.instantiate(mContext, info.clx.getName(),
                    info.args);
        }

        @Override
        public int getCount() {
            return mInfoList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mInfoList[position].title;
        }

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed on
         * notifyDataSetChanged, so all pages are rebuilt instead of reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    public interface OnTabSelected {
        void onTabSelected(int index);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_message:
                intent = new Intent(mContext, SearchClassActivity.class);
                intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.CATE_ORDER);
                startActivity(intent);
                break;

        }

    }

    /**
     * Registered in initData and removed in onDestroy; the page change is posted through the
     * handler as a separate message instead of being made inside onReceive.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, the first tab; ViewPager clamps an index past the end to
            // the last page, so 9 opens the fifth tab.
            final int select = intent.getIntExtra("select", 0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    orderViewPager.setCurrentItem(select, true);
                }
            });

        }
    };

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public static void setTabChangeSelected(OnTabSelected onTabSelectedListener) {
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // unregisterReceiver throws for a receiver that was never registered, so this relies
            // on initData having run first.
            mContext.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
