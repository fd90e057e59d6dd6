/*
 * Builds a two-pane category browser: a vertical list of category labels inside a ScrollView, next
 * to a ViewPager holding one SubClassiFicationFragment page per category. initData creates the
 * Gson parser and pager adapter and sends a GET with request code 0. The response handler parses
 * the result, fills the parallel id and name lists, inflates one label per category and then calls
 * initPage to create the pages. Tapping a label moves the pager to that label's index, and the
 * page-change listener recolours the labels and scrolls the selected one toward the middle of the
 * ScrollView. The error view's retry callback sends the same request again.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.BastBigType;
import com.solrorel.shq.bean.fastshopping.BigType;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

public class FastShopClassifyPageFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack {


    /**
     * These view fields are assigned by FastShopClassifyPageFragment_ViewBinding when onCreateView
     * binds the layout, and are set back to null by unbind in onDestroyView.
     */
    LinearLayout mLlSearchBdkg;
    RelativeLayout mFastShopRlSearchHomePage;
    LinearLayout mFastShopClassifyLinearlayout;
    ScrollView mFastShopClassifyScrlllview;
    ViewPager mFastShopViewpager;
    ErrorLoadingView errorloadingview;
    LinearLayout mFastShopLlYoushuju;
    Unbinder unbinder;
    private MyViewPager mAdapter;
    private Gson mGson;
    /**
     * Index of the page last reported as selected; onPageSelected compares against it so an
     * unchanged index does not recolour or scroll the labels again.
     */
    private int currentItem = 0;
    /**
     * toolsTextViews and views are parallel arrays indexed by category position, created only in
     * the success path; changeTextColor and changeTextLocation require them to exist.
     */
    private TextView[] toolsTextViews;
    private View[] views;
    private List<BigType> mBigTypes = new ArrayList<>();
    /**
     * Filled in the same order as mBigTypes, so index i in mIdList, mTypeNameList and fragmentList
     * all refer to the same category; initFragment relies on that alignment.
     */
    private List<Integer> mIdList = new ArrayList<>();
    private List<String> mTypeNameList = new ArrayList<>();
    /**
     * Cached ScrollView height and half-height, where 0 means not yet measured, so they are
     * computed lazily on first use.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    /**
     * Only request code 0 is handled. Every failure path, including a non-200 code or an empty
     * list, ends in showMessage(ErrorLoadingView.TYPE_DATAERROR).
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String result) {
            // The response can arrive after the view is destroyed, when unbind has nulled
            // errorloadingview; returning early avoids touching it.
            if (getView() == null) return;
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onExecuteFail(int requestCode, String result) {
            if (getView() == null) return;
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) {
            if (getView() == null) return;
            // The overlay is hidden before parsing, so each failure branch below has to show
            // TYPE_DATAERROR again.
            errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            switch (requestCode) {
                case 0:
                    BastBigType mBastBigType = mGson.fromJson(
                            result, BastBigType.class);
                    // Only a code of 200 counts as success; any other code shows the data error.
                    if (mBastBigType.getCode() == 200) {
                        mBigTypes = mBastBigType.getData();
                        // A null or empty data list falls through to showMessage(ErrorLoadingView.TYPE_DATAERROR), and no labels
                        // or pages are built.
                        if (mBigTypes != null && mBigTypes.size() >= 1) {
                            for (BigType bigType : mBigTypes) {
                                mIdList.add(bigType.getId());
                                mTypeNameList.add(bigType.getBusinessTypeName());
                            }
                            toolsTextViews = new TextView[mTypeNameList.size()];
                            views = new View[mTypeNameList.size()];
                            for (int i = 0; i < mTypeNameList.size(); i++) {
                                View v = View.inflate(getContext(), R.layout.fast_shop_left_item, null);
                                // The view id is the list position, which toolsItemListener reads
                                // back as the page index; for example, the third label gets id 2
                                // and a tap on it selects page 2.
                                v.setId(i);
                                v.setOnClickListener(toolsItemListener);
                                TextView textView = (TextView) v.findViewById(R.id.text);
                                textView.setText(mTypeNameList.get(i));
                                mFastShopClassifyLinearlayout.addView(v);
                                toolsTextViews[i] = textView;
                                views[i] = v;
                            }
                            // The pager starts on page 0, so the first label is highlighted to
                            // match it.
                            changeTextColor(0);
                            initPage();

                            // Returning here skips the TYPE_DATAERROR call that follows, which is
                            // reached only when the list is null or empty.
                            return;
                        }
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);

                    }
                    break;
            }
        }


        @Override
        public void onDownloading(int progress) {
        }
    });

    @Override
    protected void initView(View view) {
        mLlSearchBdkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchClassActivity.class);
                intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOPPING);
                startActivity(intent);
            }
        });
        errorloadingview.setErrorLoadingCallBack(this);

    }

    @Override
    protected void initData() {
        mGson = new Gson();
        mAdapter = new MyViewPager(getChildFragmentManager());

        getDataFromNet();
    }

    private void getDataFromNet() {
        // Request code 0 matches the only case handled in onExecuteSSuccess.
        OkhttpHelper.getInstance().doGetRequest(0, "http://api.shop.example:92/localQuickPurchase/businessTypeMongo/findBusinessType", mHandler);
    }

    private void initPage() {
        initFragment();
        // Setting the offscreen limit to the category count keeps every page fragment attached
        // after its creation, so switching between pages does not rebuild them.
        mFastShopViewpager.setOffscreenPageLimit(mBigTypes.size());
        mFastShopViewpager.setAdapter(mAdapter);
        mFastShopViewpager.setOnPageChangeListener(pageChangeListener);
        mAdapter.notifyDataSetChanged();

    }

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Creates one page per category and passes it the category id as the string "idCode" and the
     * category name as "idConext".
     */
    private void initFragment() {
        for (int i = 0; i < mBigTypes.size(); i++) {
            Fragment mFragment = new SubClassiFicationFragment();
            Bundle bundle = new Bundle();
            int mIdCode = mIdList.get(i);
            String typeName = mTypeNameList.get(i);
            // Concatenating with an empty string turns the int id into text; for example, id 12
            // becomes "12".
            bundle.putString("idCode","" + mIdCode);
            bundle.putString("idConext",typeName);
            mFragment.setArguments(bundle);
            fragmentList.add(mFragment);

        }
    }

    private class MyViewPager extends FragmentPagerAdapter {

        public MyViewPager(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a fragment built in advance by initFragment; FragmentPagerAdapter calls
            // getItem only for positions that have no fragment yet.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is the size of mTypeNameList, which equals the size of fragmentList once
            // initFragment has run, so getItem stays within range.
            return mTypeNameList.size();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            if (mFastShopViewpager.getCurrentItem() != index) {
                mFastShopViewpager.setCurrentItem(index);
            }
            if (currentItem != index) {
                changeTextColor(index);
                changeTextLocation(index);
            }
            currentItem = index;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Passing false makes the pager jump to the page with no smooth scroll; onPageSelected
            // still runs and updates the labels.
            mFastShopViewpager.setCurrentItem(id, false);
        }
    };

    //        分类选项字体颜色变化
    private void changeTextColor(int id) {
        // Resets each other label to a white background and black text, then gives the selected
        // label a transparent background and the colour 0xffff5d5e; id must be a valid index.
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != id) {
                toolsTextViews[i].setBackgroundResource(android.R.color.white);
                toolsTextViews[i].setTextColor(Color.BLACK);
            }
        }
        toolsTextViews[id].setBackgroundResource(android.R.color.transparent);
        toolsTextViews[id].setTextColor(0xffff5d5e);
    }

    private void changeTextLocation(int index) {
        // Although the variable is named left, it holds the label's top edge, since the labels are
        // stacked vertically.
        int left = views[index].getTop();
        int mScrollViewMiddle = getScrollViewMiddle();
        int mViewleft = getViewheight(views[index]);
        // Places the label's centre at the ScrollView's middle: with a top of 300, a ScrollView
        // height of 600 (middle 300) and a label height of 80, x = 300 - 300 + 40 = 40.
        int x = left - mScrollViewMiddle + mViewleft / 2;
        mFastShopClassifyScrlllview.smoothScrollTo(0, x);
    }

    private int getScrollViewMiddle() {
        // The cached value is recomputed only while it is 0, so a reading taken before layout
        // (height 0) is retried on the next call.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    private int getScrollViewheight() {
        if (scrllViewWidth == 0) {
            scrllViewWidth = mFastShopClassifyScrlllview.getBottom() -
                    mFastShopClassifyScrlllview.getTop();
        }
        return scrllViewWidth;
    }

    private int getViewheight(View view) {
        int mScrollViewMiddle = view.getBottom() - view.getTop();
        return mScrollViewMiddle;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_fast_shop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class, filling the view fields that initView and the
        // response handler use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the response callbacks check getView()
        // first.
        unbinder.unbind();
    }

    @Override
    public void OnClickListener() {
        getDataFromNet();
    }
}
