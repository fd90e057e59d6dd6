/*
 * Fetches a list of top-level categories with one GET request and shows them as a tappable column
 * of labels beside a ViewPager holding one SubClassFragment per category. The response handler
 * parses the JSON with Gson and fills parallel id and name lists. It inflates one row per name,
 * using the row's index as its view id, then calls initPage to build the fragments and attach the
 * adapter. Tapping a row switches the ViewPager to that index. Selecting a page recolors the
 * labels and scrolls the column so the chosen row sits in the middle. The error view's retry
 * callback repeats the request.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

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
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.departmentstore.MacrotaxonomyBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class DepartmentStoreClassifyFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack {


    LinearLayout mLlSearchBdkg;
    RelativeLayout mFastShopRlSearchHomePage;
    LinearLayout mFastShopClassifyLinearlayout;
    ScrollView mFastShopClassifyScrlllview;
    ViewPager mFastShopViewpager;
    LinearLayout mFastShopLlYoushuju;
    ErrorLoadingView errorloadingview;
    Unbinder unbinder;
    /**
     * Index of the last selected page; it starts at 0 to match the first row, which is highlighted
     * once the rows are built.
     */
    private int currentItem = 0;
    /**
     * Index i in this list, mIdList, mTypeNameList, toolsTextViews, views and fragmentList all
     * refer to the same category.
     */
    private List<MacrotaxonomyBean.DataBean.ListFinalBean> mBigTypes = new ArrayList<>();
    private List<Integer> mIdList = new ArrayList<>();
    private List<String> mTypeNameList = new ArrayList<>();
    private TextView[] toolsTextViews;
    private View[] views;
    /**
     * Cached scroll view height and half-height; 0 means not yet measured, so each getter keeps
     * recomputing until layout gives a nonzero value.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    private Gson mGson;
    private MyViewPager mAdapter;
    private PromptDialog promptDialog;


    /**
     * Both failure callbacks and the success callback touch bound views, which unbind() sets to
     * null after onDestroyView. A response that arrives late would then throw in the failure
     * callbacks, whose catch blocks absorb it; the success callback returns early instead.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String error) {
            try {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                ToastUtils.makeText(mContext, "网络连接失败，请检查网络状态");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestCode, String error) {
            try {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                ToastUtils.makeText(mContext, "网络连接失败，请检查网络状态");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) {
            try {
                if (errorloadingview == null) {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    return;
                }
                errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                switch (requestCode) {
                    // Request code 0 is the one passed by getDataFromNet.
                    case 0:
                        MacrotaxonomyBean decodedata = mGson.fromJson(result, MacrotaxonomyBean.class);
                        // Only a response code of 200 is treated as success; any other code shows
                        // the data-error state.
                        if (decodedata.getCode() == 200) {
                            mBigTypes = decodedata.getData().getListFinal();
                            // An empty category list is shown as an error rather than as an empty
                            // pager.
                            if (mBigTypes.size() < 1) {
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                            } else {
                                // Appends each category's id and name in server order, so list
                                // positions match mBigTypes.
                                for (int i = 0; i < mBigTypes.size(); i++) {
                                    String name = mBigTypes.get(i).getName();
                                    Integer Id = mBigTypes.get(i).getId();
                                    mIdList.add(Id);
                                    mTypeNameList.add(name);

                                }
                                toolsTextViews = new TextView[mTypeNameList.size()];
                                views = new View[mTypeNameList.size()];
                                for (int i = 0; i < mTypeNameList.size(); i++) {
                                    View view = View.inflate(getContext(), R.layout.fast_shop_left_item, null);
                                    // The view id is the row index, which toolsItemListener passes
                                    // straight to the ViewPager as the page number.
                                    view.setId(i);
                                    view.setOnClickListener(toolsItemListener);
                                    TextView textView = (TextView) view.findViewById(R.id.text);
                                    textView.setText(mTypeNameList.get(i));
                                    mFastShopClassifyLinearlayout.addView(view);
                                    toolsTextViews[i] = textView;
                                    views[i] = view;
                                }
                                // Highlights row 0, matching the initial value of currentItem.
                                changeTextColor(0);

                                // Must run after the lists are filled, because initFragment and
                                // the adapter's getCount read them.
                                initPage();
                            }
                        } else {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                        }
                        break;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onDownloading(int current) {

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_fast_shop;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定前把视图加载进来
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    protected void initView(View view) {
        // getDataFromNet null-checks this dialog, so a request made before initView runs shows no
        // loading indicator.
        promptDialog = new PromptDialog(getActivity());
        mLlSearchBdkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, SearchClassActivity.class);
                // Tells the search screen which kind of search to run.
                mIntent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOP);
                startActivity(mIntent);
            }
        });
        errorloadingview.setErrorLoadingCallBack(this);
    }

    @Override
    protected void initData() {
        // Created before the request starts, because the success callback parses with it.
        mGson = new Gson();
        // Uses the child fragment manager so the page fragments are nested under this fragment.
        mAdapter = new MyViewPager(getChildFragmentManager());
        getDataFromNet();
    }

    private void getDataFromNet() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        // Request code 0 routes the response to case 0 in mHandler.
        OkhttpHelper.getInstance().doGetRequest(0, "http://api.shop.example:92/localQuickPurchase/productGenreMongo/findProductCategory", mHandler);
    }

    private void initPage() {
        initFragment();
        // With the limit equal to the page count, every page is kept alive; with 5 categories, 5
        // pages on each side stay loaded, which covers all of them.
        mFastShopViewpager.setOffscreenPageLimit(mBigTypes.size());
        mFastShopViewpager.setAdapter(mAdapter);
        mFastShopViewpager.addOnPageChangeListener(pageChangeListener);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Filled by initFragment and read by position in the adapter's getItem.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    private void initFragment() {
        SubClassFragment fragment;
        for (int i = 0; i < mBigTypes.size(); i++) {
            fragment = new SubClassFragment();
            Bundle bundle = new Bundle();
            // Each page receives its category id as a string and its name under these two keys.
            bundle.putString("idCode", "" + String.valueOf(mIdList.get(i)));
            bundle.putString("idConext", mTypeNameList.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);

        }


    }

    /**
     * Resets every other row to a white background and black text, then gives the selected row a
     * transparent background and red text; position must lie within the array.
     */
    private void changeTextColor(int position) {
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != position) {
                toolsTextViews[i].setBackgroundResource(android.R.color.white);
                toolsTextViews[i].setTextColor(Color.BLACK);

            }
        }
        toolsTextViews[position].setBackgroundResource(android.R.color.transparent);
        toolsTextViews[position].setTextColor(0xFFFF5D5E);
    }

    private void changeTextLocation(int position) {
        // Scrolls so the row's center lands at the scroll view's middle. Example: row top 400, row
        // height 60, view height 600 gives 400 - 300 + 30 = 130, and 130 + 300 = 430 is the row's
        // center.
        int x = views[position].getTop() - getScrollViewMiddle() + getViewheight(views[position]) / 2;
        mFastShopClassifyScrlllview.smoothScrollTo(0, x);

    }

    private int getScrollViewMiddle() {
        // Cached only once nonzero; before layout this returns 0 and is recomputed on the next
        // call.
        if (scrollViewMiddle == 0)
            scrollViewMiddle = getScrollViewheight() / 2;
        return scrollViewMiddle;
    }

    private int getScrollViewheight() {
        if (scrllViewWidth == 0)
            scrllViewWidth = mFastShopClassifyScrlllview.getBottom() - mFastShopClassifyScrlllview.getTop();
        return scrllViewWidth;
    }

    private int getViewheight(View view) {
        return view.getBottom() - view.getTop();
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //判断是否是同一页
            if (mFastShopViewpager.getCurrentItem() != position) {
                mFastShopViewpager.setCurrentItem(position);
            }
            // Recolors and scrolls only when the page really changed, then records the new
            // position.
            if (currentItem != position) {
                changeTextColor(position);
                changeTextLocation(position);

            }

            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Jumps without animation; the page change then fires onPageSelected, which updates
            // the highlight and scroll.
            mFastShopViewpager.setCurrentItem(view.getId(), false);
        }
    };

    /**
     * ViewPager适配器
     */
    private class MyViewPager extends FragmentPagerAdapter {

        public MyViewPager(FragmentManager fm) {
            super(fm);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Equals fragmentList's size once initFragment has run, so getItem stays in bounds.
            return mTypeNameList.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; late network callbacks in mHandler must cope with that.
        unbinder.unbind();
    }

    @Override
    public void OnClickListener() {
        getDataFromNet();
    }
}
