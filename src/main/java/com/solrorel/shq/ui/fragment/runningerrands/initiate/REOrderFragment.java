/*
 * Hosts five order-list pages in a ViewPager under a row of five radio buttons, with an underline
 * image that follows the selected page. initView measures a button, then sizes and places the
 * underline and builds the page list. initData then attaches the adapter and the page listener, so
 * initView must run first. Button clicks and page swipes both update current_index, which
 * onPageScrolled reads to slide the underline. A year-month picker stores its choice in a static
 * field and asks the visible page to reload, and the host activity can switch pages through
 * childPageSelect.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.MyFragmentPagerAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.utils.TDevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 跑腿订单
 */
public class REOrderFragment extends BaseFragment implements REMainActivity.ChildPageCallBack {

    //头部控件
    TextView tvTitle;
    /**
     * Reused as the month-picker trigger: initView shows it with a calendar icon, and a click on
     * it opens the picker in onViewClicked.
     */
    ImageView ivMessage;

    //标题控件
    RadioGroup rgRadiogroup;
    RadioButton rbAll;
    RadioButton rbRunningerrandsnow;
    RadioButton rbCancel;
    RadioButton rbTocomplete;
    /**
     * Underline under the selected tab; its layout params are cast to LinearLayout.LayoutParams,
     * so its parent must be a LinearLayout.
     */
    ImageView ivCursor;

    //Viewpager控件
    ViewPager mViewPager;
    /**
     * Hidden until a month is picked, then shows the chosen year and month.
     */
    TextView tvData;

    //记录当前的位置
    private int current_index = 0;
    //定义每个下划线的偏移
    private int screenW, padLeft;
    /**
     * Pages in tab order. Index i here must match the i-th radio button, because onViewClicked and
     * onPageSelected map the same indices in both directions.
     */
    private List<Fragment> fragments;                   //页面集合
    /**
     * Created on the thread that builds the fragment; childPageSelect posts its page switches
     * through it.
     */
    private Handler handler = new Handler();

    private REMainActivity activity;

    /**
     * Measured width of one tab button, used both as the underline width and in the margin
     * formula.
     */
    private int textWidth;
    /**
     * Static, so the picked month outlives this instance and can be read without a reference to
     * it; onDestroy overwrites it.
     */
    public static String chooseTime;   //选时间

    MyFragmentPagerAdapter adapter;


    @Override
    protected void initView(View view) {
        // The cast requires the host context to be REMainActivity, and registering here lets that
        // activity call childPageSelect.
        activity = (REMainActivity) mContext;
        activity.setChildPageCallBack(this);
        tvTitle.setText("订单");
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.choose_month);

        //测量按钮宽度，用于初始化下划线的宽度
        rbRunningerrandsnow.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so this is the button's natural width before
        // layout has run.
        textWidth = rbRunningerrandsnow.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = ivCursor.getLayoutParams();
        layoutParams.width = textWidth;
        ivCursor.setLayoutParams(layoutParams);

        //获取屏幕宽度
      screenW = (int) TDevice.getScreenWidth();
        //计算下划线的左边距
        padLeft = (screenW - textWidth * 5) / 10;
        // padLeft centres the underline in the first of five equal slots: (screenW/5 -
        // textWidth)/2 equals (screenW - 5*textWidth)/10. For screenW 1080 and textWidth 120 that
        // is (1080 - 600)/10 = 48.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
      //设置左边距
      params.setMargins(padLeft , 0, 0, 0);
      ivCursor.setLayoutParams(params);

      //初始化数据源容器
      fragments = new ArrayList<>();

      // Each page is a REOrderAllFragment that differs only in its second argument; the list index
      // is also the page index and the tab index.
      fragments.add(REOrderAllFragment.newInstance(0, 0));
      fragments.add(REOrderAllFragment.newInstance(0, 8));
      fragments.add(REOrderAllFragment.newInstance(0, 5));
      fragments.add(REOrderAllFragment.newInstance(0, 7));
      fragments.add(REOrderAllFragment.newInstance(0, 3));
    }

    /**
     * Runs after initView has filled fragments, which the adapter needs.
     */
    @Override
    protected void initData() {
      //加载页面适配器
      setAdapter();
      //设置监听
      setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_order;
    }

    /**
     * The radio cases set current_index before jumping without animation, so onPageScrolled reads
     * the new index; onPageSelected then sets it again and checks the matching button.
     */
    public void onViewClicked(View view) {
      switch (view.getId()) {             //返回点击事件
        case R.id.iv_back:
          getActivity().finish();
          break;
        case R.id.iv_message:             //选择月份
          Calendar selectedDate = Calendar.getInstance();
          Calendar startDate = Calendar.getInstance();
          Calendar endDate = Calendar.getInstance();
          // Calendar months are zero-based, so 0 is January and 11 is December; the range runs
          // from the start of 2016 to the last day of the current year.
          startDate.set(2016, 0, 1);
          endDate.set(endDate.get(Calendar.YEAR), 11, 31);
          TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
              // Formats the date as a four-digit year, a dash and a two-digit month, then reloads
              // only the page currently shown.
              chooseTime = new SimpleDateFormat("yyyy-MM").format(date);
              tvData.setVisibility(View.VISIBLE);
              tvData.setText(chooseTime);
              updateData();
            }
          });
          // The boolean array enables only the year and month wheels; the other four labels are
          // set, but their wheels stay hidden.
          builder.setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                  .setCancelText("取消")//取消按钮文字
                  .setSubmitText("确定")//确认按钮文字
                  .setContentTextSize(18)//滚轮文字大小
                  .setTitleSize(22)//标题文字大小
                  .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                  .isCyclic(true)//是否循环滚动
                  .setSubmitColor(ContextCompat.getColor(mContext,R.color.main_color))//确定按钮文字颜色
                  .setCancelColor(ContextCompat.getColor(mContext,R.color.main_color))//取消按钮文字颜色
                  .setDate(selectedDate)// 默认选中当前时间
                  .setRangDate(startDate, endDate)//起始终止年月日设定
                  .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                  .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                  .build()
                  .show();
          break;
              //全部
        case R.id.rb_re_order_all:
          current_index = 0;
          mViewPager.setCurrentItem(0, false);
          break;
        //待支付
        case R.id.rb_re_order_forthepayment:
          current_index = 1;
          mViewPager.setCurrentItem(1, false);
          break;
        //跑腿中
        case R.id.rb_re_order_runningerrandsnow:
          current_index = 2;
          mViewPager.setCurrentItem(2, false);
          break;
        //已取消
        case R.id.rb_re_order_cancel:
          current_index = 3;
          mViewPager.setCurrentItem(3, false);
          break;
        //已完成
        case R.id.rb_re_order_tocomplete:
          current_index = 4;
          mViewPager.setCurrentItem(4, false);
          break;
        }
      }

  private void updateData() {
    // The cast holds because every entry in fragments is a REOrderAllFragment; pages that are not
    // visible are not told to reload here.
    REOrderAllFragment fragment = (REOrderAllFragment) fragments.get(mViewPager.getCurrentItem());
    fragment.update();
  }

 @Override
 public void onDestroy() {
   super.onDestroy();
   // chooseTime is static, so without this line it would keep this instance's month after the
   // fragment is gone.
   chooseTime="";
 }

 //页卡切换监听
 class MyPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * When swiping forward, position equals current_index and positionOffset grows from 0 to 1,
     * moving the underline one slot right. With screenW 1080, padLeft 48, index 1 and offset 0.5,
     * the margin is 48 + 216 + 108 = 372. When swiping back, position is below current_index and
     * the offset falls from 1 to 0, so the (1 - offset) term pulls the line left. In any other
     * case the margin stays as it was.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      //获取偏移量
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
      if (current_index == position) {
        //设置动画偏移量
        layoutParams.leftMargin = (int) (padLeft + (current_index * screenW / 5 + positionOffset * screenW / 5.0F));
      }else if(current_index > position){
        layoutParams.leftMargin = (int) (padLeft + (current_index * screenW / 5 - (1.0F - positionOffset) * screenW / 5.0F));
      }
      ivCursor.setLayoutParams(layoutParams);
    }

    /**
     * Keeps current_index and the checked button in step with swipes; positions outside 0 to 4
     * change nothing.
     */
    @Override
    public void onPageSelected(int position) {
      switch (position) {
        case 0:
          current_index = 0;
          rgRadiogroup.check(R.id.rb_re_order_all);
          break;
        case 1:
          current_index = 1;
          rgRadiogroup.check(R.id.rb_re_order_forthepayment);
          break;
        case 2:
          current_index = 2;
          rgRadiogroup.check(R.id.rb_re_order_runningerrandsnow);
          break;
        case 3:
          current_index = 3;
          rgRadiogroup.check(R.id.rb_re_order_cancel);
          break;
        case 4:
          current_index = 4;
          rgRadiogroup.check(R.id.rb_re_order_tocomplete);
          break;
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  }

  private void setAdapter() {
    //设置ViewPager适配器
    adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);  //FragmentManager用于管理Fragment，而碎片中运用的又是嵌套机制，所以这是需要使用getChildFragmentManager ()得到子Fragment管理器。
    mViewPager.setAdapter(adapter);
  }

  //设置监听
  private void setListener(){
    //为ViewPager设置滑动的监听
    mViewPager.setOnPageChangeListener(new MyPageChangeListener());
  }

  /**
   * The switch is posted rather than run at once, so it happens on the handler's looper after the
   * caller returns; childView is used directly as the page index.
   */
  @Override
  public void childPageSelect(final int childView) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        mViewPager.setCurrentItem(childView, false);
      }
    });
  }
}
