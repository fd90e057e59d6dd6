/*
 * Shows a category screen with a two-page ViewPager, one text tab per category and an underline
 * cursor that follows swipes. initView sizes the cursor to the first tab's width and centers it in
 * the left half of the screen. InitViewPager then builds the pages and restores the page stored as
 * AppContext's classify type. While the user swipes, onPageScrolled slides the cursor by
 * half-screen steps, and onPageSelected recolors the tabs and writes the page back to
 * current_index and AppContext. Tab clicks, setCurrentItem and setPage drive the same pager, and
 * onResume reapplies the stored type.
 */
package com.solrorel.shq.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.ViewPagerAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.ui.fragment.classify.BaihuoFragment;
import com.solrorel.shq.ui.fragment.classify.CanyinFragment;
import com.solrorel.shq.ui.fragment.classify.QitaFragment;
import com.solrorel.shq.ui.fragment.classify.SetCurrentPageListener;
import com.solrorel.shq.ui.fragment.classify.ShenghuoFragment;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class ShqClassFragment extends BaseFragment implements SetCurrentPageListener {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.fra_shq_classfy_viewPager)
    ViewPager viewPager;

    /**
     * Page the cursor currently rests on. onPageScrolled measures its offsets from this page, so
     * onPageSelected and onViewClicked keep it in step with the pager.
     */
    private int current_index = 0;//当前页下标，初始为首页
    private int screenW;//手机屏幕的分辨率的宽度
    private int padLeft;//指示器左边距


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // measure(0, 0) passes UNSPECIFIED specs, which gives the tab's natural width before
        // layout; the cursor is then made exactly that wide.
        tvBaihuo.measure(0, 0);
        int width = tvBaihuo.getMeasuredWidth();
        ViewGroup.LayoutParams lp = ivCursor.getLayoutParams();
        lp.width = width;
        ivCursor.setLayoutParams(lp);//设置指示器显示宽度
        //获取手机屏幕分辨率以计算指示器移动位移
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        // Each page owns half the screen, so the margin that centers the cursor in a half is
        // (screenW / 2 - width) / 2. With screenW 1080 and width 140: (1080 - 280) / 4 = 200.
        padLeft = (screenW - width * 2) / 4;
        // The cast requires ivCursor's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.
                getLayoutParams();
        layoutParams.setMargins(padLeft, 0, 0, 0);  //设置指示器初始位置让其居中
        ivCursor.setLayoutParams(layoutParams);
        InitViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ViewPagerAdapter pagerAdapter;
    ArrayList<Fragment> fragmentsList;
    Fragment home1;
    Fragment home2;
    Fragment home3;
    Fragment home4;
    @BindView(R.id.tv_baihuo)
    TextView tvBaihuo;
    @BindView(R.id.tv_canyin)
    TextView tvCanyin;
    @BindView(R.id.tv_shenghuo)
    TextView tvShenghuo;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.iv_cursor)
    ImageView ivCursor;

    private void InitViewPager() {
        fragmentsList = new ArrayList<Fragment>();

            home1 = new BaihuoFragment();
            home2 = new CanyinFragment();
            home3 = new ShenghuoFragment();
            home4 = new QitaFragment();



        // only the first and the last category are shown as pages
        fragmentsList.add(home1);
        fragmentsList.add(home4);

        //给ViewPager设置适配器
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentsList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // Jumps without animation so the page appears already in place.
        viewPager.setCurrentItem(0,false);
        // Restores the category stored in AppContext. ViewPager clamps an index past the last
        // page, so with two pages, types 2 and 3 land on page 1.
        if (AppContext.getClassifyType() == 0){
            viewPager.setCurrentItem(0,false);
        }else if (AppContext.getClassifyType() == 1){
            viewPager.setCurrentItem(1,false);
        }else if (AppContext.getClassifyType() == 2){
            viewPager.setCurrentItem(2,false);
        }else if (AppContext.getClassifyType() == 3){
            viewPager.setCurrentItem(3,false);
        }
        // With two pages this is 1, so both fragments stay alive while the other one is shown.
        viewPager.setOffscreenPageLimit(fragmentsList.size() - 1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the pager with the stored type on each resume; unlike InitViewPager, the change
        // is animated.
        if (AppContext.getClassifyType() == 0){
            viewPager.setCurrentItem(0);
        }else if (AppContext.getClassifyType() == 1){
            viewPager.setCurrentItem(1);
        }else if (AppContext.getClassifyType() == 2){
            viewPager.setCurrentItem(2);
        }else if (AppContext.getClassifyType() == 3){
            viewPager.setCurrentItem(3);
        }

    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);

    }



    //页卡切换监听
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.
                    getLayoutParams();
            // Dragging forward from current_index: position equals it and positionOffset grows
            // from 0 to 1, moving the cursor one half-screen right. With a 1080 width and padLeft
            // 200, offset 0.5 from page 0 gives 0 + 270 + 200 = 470.
            if (current_index == position) {
                //设置指示器移动的位移
                layoutParams.leftMargin = (int) (current_index * screenW / 2
                        + (positionOffset) * screenW / 2 + padLeft);
            } else if (current_index > position) {
                // Dragging back: position is the previous page and positionOffset falls from 1 to
                // 0. From page 1 at offset 0.25: 540 - 0.75 * 540 + 200 = 335.
                layoutParams.leftMargin = (int) (current_index * screenW / 2
                        - (1 - positionOffset) * screenW / 2 + padLeft);
            }
            // Any other combination leaves the margin unchanged, but the params are still
            // reapplied.
            ivCursor.setLayoutParams(layoutParams);

        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the tab for the new page, greys the others, and records the page in
            // current_index and AppContext for the next onPageScrolled and onResume. Page 1
            // highlights tvQita because the second page holds the QitaFragment.
            switch (position) {
                case 0:
                    tvBaihuo.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));//选中颜色
                    tvCanyin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));//默认颜色
                    tvShenghuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvQita.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    current_index = 0;
                    AppContext.setClassifyType(0);
                    break;
                case 1:
                    tvQita.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    tvBaihuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvShenghuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvCanyin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    current_index = 1;
                    AppContext.setClassifyType(1);

                    break;
                case 2:
                    tvShenghuo.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    tvBaihuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvCanyin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvQita.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    current_index = 2;
                    AppContext.setClassifyType(2);
                    break;
                case 3:
                    tvQita.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    tvBaihuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvCanyin.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    tvShenghuo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                    current_index = 3;
                    AppContext.setClassifyType(3);
                    break;
            }
        }

    }

    /**
     * Only the search icon and the first and last tabs have click bindings.
     */
    @OnClick({R.id.iv_search, R.id.tv_baihuo, R.id.tv_qita})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchMainActivity.class));
                break;
            case R.id.tv_baihuo:
                viewPager.setCurrentItem(0);
                AppContext.setClassifyType(0);
                current_index = 0;
                break;

            case R.id.tv_qita:
                // ViewPager clamps item 3 to the last page, 1, which matches current_index. The
                // stored type stays 3, which InitViewPager and onResume map back to the same page.
                viewPager.setCurrentItem(3);
                AppContext.setClassifyType(3);
                current_index = 1;
                break;

        }
    }

    @Override
    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

}
