/*
 * Shows an order list across four tabs of FreightOrderStatusFragment, built with status codes 0,
 * 1, 3 and 4, in a ViewPager linked to a TabLayout. A month picked from the calendar icon in the
 * title bar is stored in the public static chooseTime and shown in tvData, and the visible tab is
 * updated. Switching tabs also updates the new tab. The adapter writes each fragment it actually
 * attaches back into list, which lets updateData take the current page straight from list. The
 * right-hand title text opens FreightOrderRoutePathActivity, and setCurrentView lets callers jump
 * straight to a tab.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.freight.FreightOrderRoutePathActivity;
import com.solrorel.shq.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightOrderManagementFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRight;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_data)
    TextView tvData;
    private MyAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Four labels for four pages, in page order; they line up with list by position, not with the
     * status codes passed to the fragments.
     */
    private String[] titles ={"全部","进行中","已完成","已取消"};
    private List<Fragment> list;
   /**
     * 选择的时间
     */
    public static String chooseTime;

    @Override
    protected void initView(View view) {
        initHeader();
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.choose_month);
        viewPager = (ViewPager) view.findViewById(R.id.vp_fragment_freight_order_manager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab__fragment_freight_order_manager);
        //创建Fragment集合
        list = new ArrayList<>();
        // The codes skip 2, so from the third tab on the position and the code differ: position 2
        // gets code 3 and position 3 gets code 4.
        list.add(FreightOrderStatusFragment.newInstance(0));
        list.add(FreightOrderStatusFragment.newInstance(1));
        list.add(FreightOrderStatusFragment.newInstance(3));
        list.add(FreightOrderStatusFragment.newInstance(4));

        //创建适配器
        adapter = new MyAdapter(getChildFragmentManager());
        //viewpager加载adapter
        viewPager.setAdapter(adapter);
        //tab_title加载viewpager
        tabLayout.setupWithViewPager(viewPager);
        // Posting runs the indicator resize on a later main-thread pass, after the tabs created by
        // setupWithViewPager above exist, not inside initView itself.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //动态设置tab指示器宽度
                UIHelper.setTabIndi(mContext,tabLayout, 10);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the newly selected tab so its content matches the current chooseTime.
                updateData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单管理");
    }
    @Override
    protected void initData() {
        // Links the TabLayout to viewPager again, which rebuilds the tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_freight_order_management;
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text,R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_message:
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The picker range runs from the first day of 2016 to the last day of the current
                // year; Calendar months count from zero, so 11 is December.
                startDate.set(2016, 0, 1);
                endDate.set(endDate.get(Calendar.YEAR), 11, 31);
                TimePickerBuilder picker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        //选中的时间
                        SimpleDateFormat simpleDateFormatData = new SimpleDateFormat("yyyy-MM");
                        // Only year and month survive the yyyy-MM format, so any day in a month
                        // gives the same value.
                        chooseTime = simpleDateFormatData.format(date);
                        tvData.setVisibility(View.VISIBLE);
                        tvData.setText(chooseTime);
                        // Only the visible tab is updated now; the others update through
                        // onPageSelected when they are shown.
                        updateData();
                    }
                });
                TimePickerView timePickerView = picker.setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(22)//标题文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.main_color))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.main_color))//取消按钮文字颜色
                        .setDate(selectedDate)// 默认选中系统当前时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                timePickerView.show();
                break;
            case R.id.tv_right_text:
                // The right-hand title text is the only entry to FreightOrderRoutePathActivity
                // here.
                startActivity(new Intent(mContext,FreightOrderRoutePathActivity.class));
                break;
        }
    }

    private void updateData() {
        // Reading from list gives the attached fragment, because instantiateItem writes each live
        // instance back into list. The cast assumes every page is a FreightOrderStatusFragment.
        FreightOrderStatusFragment fragment = (FreightOrderStatusFragment) list.get(viewPager.getCurrentItem());
        fragment.update();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared month so readers of chooseTime after this screen is gone get an empty
        // string instead of this screen's pick.
        chooseTime = "";
    }

    /**
     * 指定适配器
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * 指定适配器item
         */
        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment the manager already holds for this position,
            // such as one restored after recreation, or else the one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replacing the list entry keeps list pointing at the fragment that is actually on
            // screen, which updateData relies on.
            list.set(position, fragment);
            return fragment;
        }

        /**
         * 指定适配器item的数量
         */
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * 设置tab_title名称
         */
        @Override
        public CharSequence getPageTitle(int position) {

            // Indexed by page position, so titles must have an entry for every element of list.
            return titles[position];
        }
    }

    public void setCurrentView(int index) {
        // Jumps to the tab with no slide animation, and viewPager must already be set by initView.
        // ViewPager clamps an out-of-range index to the first or last page. If the page changes,
        // onPageSelected fires and the new tab is updated.
        viewPager.setCurrentItem(index,false);
    }


}
