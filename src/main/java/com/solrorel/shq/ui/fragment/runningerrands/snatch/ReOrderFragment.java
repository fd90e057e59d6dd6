/*
 * Hosts the order list: a ViewPager of four ReOrderDetailFragment pages tied to a TabLayout, with
 * each page given its status code through an arguments bundle. A month picker writes the chosen
 * year and month into the static chooseTime, which every detail page reads when it builds its list
 * URL, and then makes the visible page reload. REMainActivity can switch tabs through
 * childPageSelect, and chooseTime is cleared when this fragment is destroyed.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseViewPagerAdapter;
import com.solrorel.shq.bean.PagerInfo;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

public class ReOrderFragment extends BaseFragment implements REMainActivity.ChildPageCallBack {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_title)
    TextView   tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tab_title_nav)
    TabLayout  tabTitleNav;
    @BindView(R.id.order_view_pager)
    ViewPager  orderViewPager;
    BaseViewPagerAdapter viewPagerAdapter = null;
    /**
     * Bound to the looper of the thread that constructs the fragment and used only to post tab
     * switches.
     */
    private              Handler handler      = new Handler();
    private REMainActivity activity;
    /**
     * Static, so it is shared by all detail pages and outlives this fragment; onDestroy resets it
     * to "".
     */
    public static String chooseTime;


    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_snatch__order;
    }

    @Override
    protected void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.choose_month);
        // The host must be REMainActivity or the cast throws; registering here lets that activity
        // pick a tab.
        activity = (REMainActivity) mContext;
        activity.setChildPageCallBack(this);
        tvTitle.setText(getString(R.string.re_snatch_order));
        FragmentManager fmg = getChildFragmentManager();
        viewPagerAdapter = new BaseViewPagerAdapter(mContext, fmg, getPagerInfo());
        orderViewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 on each side keeps all four pages alive while the user switches tabs.
        orderViewPager.setOffscreenPageLimit(3);
        tabTitleNav.setupWithViewPager(orderViewPager);
        // Posted so the indicator is adjusted after the tab layout has been laid out.
        tabTitleNav.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setTabIndi(mContext, tabTitleNav, 10);
            }
        });
    }

    @Override
    protected void initData() {

    }
    private PagerInfo[] getPagerInfo() {
        // Tab order is running, cancel, received, complaint (status 1, 2, 4, 3), and updateData
        // must map page indexes back in this same order.
        return new PagerInfo[]{
                new PagerInfo(getString(R.string.re_snatch_order_pt), ReOrderDetailFragment.class, getBudlers(ReOrderDetailFragment.ORDER_RUNNING)),
                new PagerInfo(getString(R.string.re_snatch_order_cel), ReOrderDetailFragment.class, getBudlers(ReOrderDetailFragment.ORDER_CANCEL )),
                new PagerInfo(getString(R.string.re_snatch_order_cancel), ReOrderDetailFragment.class, getBudlers(ReOrderDetailFragment.ORDER_RECEIVED )),
                new PagerInfo(getString(R.string.re_snatch_order_complaints), ReOrderDetailFragment.class, getBudlers(ReOrderDetailFragment.ORDER_COMPLAINT )),
        };

    }

    private Bundle getBudlers(int type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }


    @Override
    public void childPageSelect(final int childView) {
        // Posted so the switch runs on the handler's looper; false turns off the scroll animation.
        handler.post(new Runnable() {
            @Override
            public void run() {
                orderViewPager.setCurrentItem(childView, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_back, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_message:

                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The picker range runs from the first day of the year set here to 31 December of
                // the current year; Calendar months count from 0.
                startDate.set(2016, 0, 1);
                endDate.set(endDate.get(Calendar.YEAR), 11, 31);
//时间选择器
                TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year and month wheels are shown, and the result is stored as a
                        // four-digit year, a dash and a two-digit month.
                        final SimpleDateFormat year = new SimpleDateFormat("yyyy-MM");
                        chooseTime = year.format(date);
                        tvData.setVisibility(View.VISIBLE);
                        tvData.setText(chooseTime);

                        // Filter stored first, so the reload that follows picks it up.
                        updateData();
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText("取消")
                        //取消按钮文字
                        .setSubmitText("确定")
                        //确认按钮文字
                        .setContentTextSize(18)
                        //滚轮文字大小
                        .setTitleSize(22)
                        //标题文字大小
                        .setOutSideCancelable(false)
                        //点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)
                        //是否循环滚动
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.main_color))
                        //确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.main_color))
                        //取消按钮文字颜色
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvCustomTime.show();


                break;
        }
    }

    private void updateData() {
        // Fetches the live page at the current index; the cast holds because every page is a
        // ReOrderDetailFragment.
        ReOrderDetailFragment fragment = (ReOrderDetailFragment) viewPagerAdapter.getCurFragment(orderViewPager.getCurrentItem());

        // Example: page index 2 maps to ORDER_RECEIVED (4), the same code its bundle got in
        // getPagerInfo; any index outside 0 to 3 keeps the old status.
        switch (orderViewPager.getCurrentItem()) {
            case 0:
                fragment.setStatus(ReOrderDetailFragment.ORDER_RUNNING);
                break;
            case 1:
                fragment.setStatus(ReOrderDetailFragment.ORDER_CANCEL);
                break;
            case 2:
                fragment.setStatus(ReOrderDetailFragment.ORDER_RECEIVED);
                break;
            case 3:
                fragment.setStatus(ReOrderDetailFragment.ORDER_COMPLAINT);
                break;

        }
        fragment.update();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static filter means detail pages opened later load without a month until
        // one is picked again.
        chooseTime="";
    }


}
