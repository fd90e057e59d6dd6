/*
 * Hosts the quick-shopping order tabs: a TabLayout bound to a ViewPager whose five pages are
 * BHOrderListPageFragment instances that differ only in their orderPage argument, 0 to 4. The
 * pager is built only when LoginUtil reports a login, either in initView or after LoginActivity
 * returns result 3000 with isLogin true. On a failed login the host activity is switched to its
 * first tab instead.
 */
package com.solrorel.shq.ui.fragment.bh_new_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 快捷购物订单主页页面
 */
public class BHShopOrderPageFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager vpMyOrder;
    LinearLayout linearLayout1;
    /**
     * Updated by the page-change listener set in initEvent.
     */
    private int selectPos = 0;//当前选中的页
    /**
     * Titles by index; title i must match the orderPage constant i below.
     */
    private String[] title = {"待支付", "未完成", "已完成", "已取消", "退款/售后"};
    /**
     * These constants are both tab indexes into title and the orderPage value each page receives.
     */
    public static final int TOBEPAY = 0;
    public static final int UNFINISH = 1;
    public static final int FINISH = 2;
    public static final int CANCE = 3;
    public static final int Refund_AFTER_SALES = 4;
    private FragmentAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_page_fast_shop2;
    }

    @Override
    protected void initView(View view) {
        LogUtils.e("测试","initView");
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        vpMyOrder = (ViewPager) view.findViewById(R.id.vp_my_order);
        linearLayout1 = (LinearLayout) view.findViewById(R.id.linearLayout1);
        // initEvent runs only on this path; when logged out, the pager is built later in
        // onActivityResult.
        if (LoginUtil.getIsLogin()) {
            initOrderData();
            initEvent();
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Request 100 is matched with result 3000 in onActivityResult.
            intent.putExtra("isFromFastShopOrder", "1");
            startActivityForResult(intent, 100);
        }

    }

    /**
     * vpMyOrder is assigned in initView, so this must be called after the view is built.
     */
    public void setPageIndex(int index) {
        LogUtils.e("测试","setPageIndex");

        vpMyOrder.setCurrentItem(index);
    }

    @Subscribe
    private Bundle getBundle(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderPage", page);
        return bundle;
    }

    private void initOrderData() {
        setAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //登录界面回退
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only for this request and result pair.
        if (resultCode == 3000 && requestCode == 100) {
            boolean isLogin = data.getBooleanExtra("isLogin", false);
            // On success a static flag on FastShopHomePageFragment is set and the pages are built;
            // on failure the host is cast to FastShopIndexActivity, so this fragment must live in
            // that activity.
            if (isLogin) {//登录成功
                FastShopHomePageFragment.isCollection = true;
                initOrderData();
            } else {
                ((FastShopIndexActivity) getActivity()).mIndexTabHost.setCurrentTab(0);
            }
        }
    }

    //定义viewpager集合
    class OrderPagers implements Serializable {
        /**
         * Fragment class to instantiate for a page, and the arguments it is given.
         */
        public Class<?> clx;
        public Bundle args;

        public OrderPagers(Class<?> clx, Bundle args) {
            this.clx = clx;
            this.args = args;
        }
    }

    //获取viewPager集合
    private OrderPagers[] getPagers() {
        return new OrderPagers[]{
                new OrderPagers(BHOrderListPageFragment.class,getBundle(TOBEPAY)),//待支付
                new OrderPagers(BHOrderListPageFragment.class,getBundle(UNFINISH)),//未完成
                new OrderPagers(BHOrderListPageFragment.class,getBundle(FINISH)),//已完成
                new OrderPagers(BHOrderListPageFragment.class,getBundle(CANCE)),//已取消
                new OrderPagers(BHOrderListPageFragment.class,getBundle(Refund_AFTER_SALES))//退款/售后
        };
    }

    private void setAdapter() {
        // The child manager makes the page fragments belong to this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager(), getPagers());
        vpMyOrder.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpMyOrder);
        // With five pages, a limit of 5 keeps every page in memory instead of letting the pager
        // drop distant ones.
        vpMyOrder.setOffscreenPageLimit(5);
        // A static flag on FastShopIndexActivity opens the UNFINISH tab (index 1) instead of the
        // first.
        if (FastShopIndexActivity.isChangePage) {
            vpMyOrder.setCurrentItem(1);
        } else {
            vpMyOrder.setCurrentItem(0);
        }

    }
        //自定义fragmentViewpager
    class FragmentAdapter extends FragmentPagerAdapter {
        private OrderPagers[] fragments;

        public FragmentAdapter(FragmentManager fm, OrderPagers[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built from the class name and bundle each time the pager asks;
            // position stays below 5.
            OrderPagers fragment = fragments[position];
            return Fragment.instantiate(mContext, fragment.clx.getName(), fragment.args);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // title and the pagers array both hold five entries, so the indexes line up.
            return title[position];
        }
    }

    private void initEvent() {

        vpMyOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
