/*
 * Shows evaluation details as two swipeable tabs, each a ReSnachtEvaluateFragment told which list
 * to show by a type value in its bundle. initView builds the pager adapter from getPagerInfo,
 * links the TabLayout to the ViewPager and then sizes the tab indicator after layout. The back
 * icon closes the screen.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.base.adapters.BaseViewPagerAdapter;
import com.solrorel.shq.bean.PagerInfo;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReSnachtEvaluateFragment;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

public class ReSnacgtEvaluateActivity extends BaseStatusbarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_title_nav)
    TabLayout tabTitleNav;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_evaluate;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("评价详情");
        // The activity's support fragment manager owns the page fragments that the adapter
        // creates.
        FragmentManager fm = getSupportFragmentManager();
        BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(mContext, fm, getPagerInfo());
        orderViewPager.setAdapter(viewPagerAdapter);
        // Linking after setAdapter lets the TabLayout build its tabs from the adapter's pages.
        tabTitleNav.setupWithViewPager(orderViewPager);
        orderViewPager.setCurrentItem(0, true);
        // Posting defers the indicator setup until the tab strip has been laid out; the size
        // argument is densityDpi divided by 8 with integer division, e.g. 480 gives 60 and 420
        // gives 52.
        tabTitleNav.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setTabIndi(mContext, tabTitleNav, TDevice.getDisplayMetrics().densityDpi / 8);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private PagerInfo[] getPagerInfo() {
        // Array order is pager order: position 0 gets type 1 and position 1 gets type 2.
        return new PagerInfo[]{
                new PagerInfo("全部", ReSnachtEvaluateFragment.class,
                        getBulder(1)),
                new PagerInfo("五星", ReSnachtEvaluateFragment.class,
                        getBulder(2)),
        };
    }

    /**
     * A fresh bundle is built for each page, so the two fragments never share one arguments
     * object.
     */
    private Bundle getBulder(int type) {
        Bundle bulder = new Bundle();
        bulder.putInt("type", type);
        return bulder;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
