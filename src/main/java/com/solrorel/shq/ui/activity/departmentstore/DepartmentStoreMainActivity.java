/*
 * Shows a five-tab bottom bar whose tabs host fragments through a FragmentTabHost. initView finds
 * the tab host, and initData builds the Tab list, sets the host up with the realtabcontent
 * container, adds one tab per entry with an inflated indicator, and selects the first. initData
 * relies on mFragmentTabHost, so initView must run before it. The host is also kept in a public
 * static field, and onDestroy clears that field only while it still points at this activity's
 * view.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.Tab;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopMyPageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreCartPageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreClassifyFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreHomePageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreOrderPageFragment;
import com.solrorel.shq.widget.departmentstore.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class DepartmentStoreMainActivity extends BaseActivity {

    /**
     * The initial capacity of 4 is only a hint; the list grows to hold the five tabs added in
     * initData.
     */
    private List<Tab> mTabs = new ArrayList<>(4);

    /**
     * Static and shared, so it refers to the host of whichever instance ran initView most
     * recently.
     */
    public static FragmentTabHost mFragmentTabHost;

    private LayoutInflater mInflater;
    private int mTag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_department_stort;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mFragmentTabHost = (FragmentTabHost) findViewById(R.id.departmentstore_tabhost);
    }

    @Override
    protected void initData() {
        Tab tab_db = new Tab(DepartmentStoreHomePageFragment.class,
                R.string.departmentstort_home,
                R.drawable.selector_fast_shop_index_menu_iv_homepic);

        Tab tab_ss = new Tab(DepartmentStoreClassifyFragment.class,
                R.string.departmentstort_classify,
                R.drawable.selector_fast_shop_index_menu_iv_classpic);

        Tab tab_gwc = new Tab(DepartmentStoreCartPageFragment.class,
                R.string.departmentstort_cart,
                R.drawable.selector_fast_shop_index_menu_iv_cartpic);

        Tab tab_ft = new Tab(DepartmentStoreOrderPageFragment.class,
                R.string.departmentstort_order,
                R.drawable.selector_fast_shop_index_menu_iv_orderpic);

        Tab tab_wode = new Tab(FastShopMyPageFragment.class,
                R.string.departmentstort_my,
                R.drawable.selector_fast_shop_index_menu_iv_mypic);

        // The order of adds is the tab order; index 0, the home tab, is the one selected below.
        mTabs.add(tab_db);
        mTabs.add(tab_ss);
        mTabs.add(tab_gwc);
        mTabs.add(tab_ft);
        mTabs.add(tab_wode);
        //初始化布局加载器
        mInflater = LayoutInflater.from(this);
        mFragmentTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent); // 第三个参数是容器的ID；
        for (Tab tab : mTabs) {
            // Each tab's tag is its localized title string, so the titles must be distinct for the
            // tags to tell the tabs apart.
            TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(getString(tab.getTitle()));
            tabSpec.setIndicator(buildIndicator(tab));
            mFragmentTabHost.addTab(tabSpec, tab.getFragment(), null);
        }
        mFragmentTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        mFragmentTabHost.setCurrentTab(0);
    }

    /**
     * Inflates without a parent and sets the icon as the view's background, not as its image
     * source.
     */
    private View buildIndicator(Tab tab) {
        View view = mInflater.inflate(R.layout.fast_shop_index_meun_button_view, null);
        ImageView mainTabIv = (ImageView) view.findViewById(R.id.main_menu_en_iv);
        TextView mainTabTv = (TextView) view.findViewById(R.id.main_menu_zh_tv);
        mainTabIv.setBackgroundResource(tab.getIcon());
        mainTabTv.setText(tab.getTitle());
        return view;

    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it is still this activity's view. This keeps a newer
        // instance's host from being wiped when an older instance is destroyed later.
        if (mFragmentTabHost != null && mFragmentTabHost == findViewById(R.id.departmentstore_tabhost)) {
            mFragmentTabHost = null;
        }
        super.onDestroy();
    }

}
