/*
 * Runs a shop-and-goods search screen. Typed text is filtered and trimmed into keyword. Tapping
 * search or a history chip records the term in a history list, resets paging to page 1 and asks
 * the presenter for a page of results near lat/lng. The presenter reports back through showResult
 * or showError. Results are appended to the adapter, and pull-to-refresh or load-more change
 * pageNum before asking again. The history lives both in mHistory, newest first, and in a per-user
 * SharedPreferences file. The screen switches between the history scroll view, the result list and
 * the no-goods text depending on the keyword and the results.
 */
package com.solrorel.shq.oto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.oto.adapter.RestaurantSearchAdapter;
import com.solrorel.shq.oto.bean.SearchShopAndGoodsBean;
import com.solrorel.shq.oto.presenter.CYSearchPresenter;
import com.solrorel.shq.oto.widget.CustomFlowLayout;
import com.solrorel.shq.utils.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestaurantSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener, RestaurantSearchAdapter.RestaurantSearchListener {

    ImageView ivReturn;
    ImageView ivSs;
    EditText editText;
    ImageView ivCancel;
    TextView tvSearch;
    TextView tvClearHistory;
    CustomFlowLayout cflHistorySearch;
    RelativeLayout rlvHistoryLayout;
    RecyclerView rlShareList;
    SmartRefreshLayout homeSmartRefresh;

    TextView tvNoGoods;

    ScrollView scrollView;

    /**
     * Holds search terms newest first with no duplicates. It is mirrored in preferences as a count
     * plus keys list_item0, list_item1 and so on.
     */
    private List<String> mHistory = new ArrayList<>();
    private static final String SHARED_PERFERCE_ITEM = "list_item";
    private static final String SHARED_PERFERCE_SIZE = "list_size";
    private CYSearchPresenter cySearchPresenter = new CYSearchPresenter(this, this);
    private RestaurantSearchAdapter mRestaurantSearchAdapter;
    private String keyword;
    /**
     * pageNum is 1-based and is shared by search, refresh, load-more and error rollback. pageSize
     * and category are passed unchanged to every search request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int category = 1005;

    /**
     * Set from the starting intent; these are null if the caller gave no such extras.
     */
    private String lat;
    private String lng;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_restaurantsearch;
    }

    @Override
    public void showError(ApiException e, String method) {
        // Both finish calls are made so that whichever spinner is running, refresh or load-more,
        // stops.
        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
        // A failed load-more gives back its page so the next try asks for the same one.
        if ("getSearchShopAndGoods".equals(method) && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected void initBundleData() {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
    }

    @Override
    protected void init() {
        // Filters run in array order. The character filter can reject an inserted chunk, and the
        // length filter caps the field at 20 characters.
        editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        editText.setFocusable(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input such as "  " trims to empty and hides the cancel icon.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivCancel.setVisibility(View.GONE);
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
                keyword = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();

                // Clearing the text throws away the results and shows the history. Non-empty text
                // only shows the result area; no request is made until search or a chip is tapped.
                if (TextUtils.isEmpty(keyword)) {
                    //关键词为空时清除搜索结果，显示搜索历史
                    mRestaurantSearchAdapter.clear();
                    homeSmartRefresh.setVisibility(View.GONE);
                    tvNoGoods.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    homeSmartRefresh.setVisibility(View.VISIBLE);

                    scrollView.setVisibility(View.GONE);
                }

            }
        });
        LinearLayoutManager v_layout_manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        rlShareList.setLayoutManager(v_layout_manager);
        mRestaurantSearchAdapter = new RestaurantSearchAdapter(mContext, 0);
        mRestaurantSearchAdapter.setRestaurantSearchListener(this);

        homeSmartRefresh.setOnRefreshListener(this);
        homeSmartRefresh.setEnableLoadmore(true);
        homeSmartRefresh.setOnLoadmoreListener(this);
        // The adapter reports row taps back through this activity's setRestaurantSearchListener
        // and setSearchListener.
        rlShareList.setAdapter(mRestaurantSearchAdapter);

        //初始化流式布局
        setFlowData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(Object result, String method) {
        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }

        switch (method) {
            case "getSearchShopAndGoods"://搜索
                scrollView.setVisibility(View.GONE);
                homeSmartRefresh.setVisibility(View.VISIBLE);
                tvNoGoods.setVisibility(View.GONE);
                SearchShopAndGoodsBean searchShopAndGoodsBean = (SearchShopAndGoodsBean) result;
                // If data is null, nothing is added, but the view switch above still applies.
                if (searchShopAndGoodsBean.getData() != null) {
                    if (searchShopAndGoodsBean.getData().getList().size() > 0) {
                        mRestaurantSearchAdapter.addAll(searchShopAndGoodsBean.getData().getList());
                    } else {
                        // An empty page 1 means no matches at all and shows the no-goods text. An
                        // empty later page only shows a toast, and the results already loaded
                        // stay.
                        if (pageNum == 1) {
                            tvNoGoods.setVisibility(View.VISIBLE);
                            homeSmartRefresh.setVisibility(View.GONE);
                        } else {
                            ToastUtils.makeText(mContext, "没有更多数据");
                        }
                    }
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // setText fires the text watcher, which clears the results and brings back the
                // history view.
                editText.setText("");
                keyword = "";
                break;
            case R.id.tv_clear_history:
                // Wipes the whole preferences file for the current user or guest, then the list in
                // memory and the chips. The flow layout then ends up hidden because the list is
                // empty.
                SharedPreferences sf = getsf();
                sf.edit().clear().commit();
                if (mHistory != null) {
                    mHistory.clear();
                }
                cflHistorySearch.removeAllViewsInLayout();
                if (mHistory != null && mHistory.size() > 0) {
                    cflHistorySearch.setVisibility(View.VISIBLE);
                } else {
                    cflHistorySearch.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请先输入关键词");
                    return;
                }
                // The term is recorded before the request, and the page resets to 1 so that
                // showResult's empty-page check treats this as a fresh search.
                addList(keyword);
                mRestaurantSearchAdapter.clear();
                pageNum = 1;
                cySearchPresenter.getSearchShopAndGoods(pageNum, pageSize, lat, lng, category, keyword);
                break;
        }
    }

    /**
     * Moves s to the front of the history, rebuilds every chip, then rewrites the stored list.
     * Example: with ["b","a","c"], adding "a" removes index 1 and inserts at 0, giving
     * ["a","b","c"]. Adding "d" gives ["d","b","a","c"].
     */
    private void addList(String s) {
        LogUtils.e("mHistory", "mHistory=" + s);
        SharedPreferences sf = getsf();
        SharedPreferences.Editor editor = sf.edit();
        //列表去重
        if (mHistory.size() > 0) {
            int existence = -1;
            for (int i = 0; i < mHistory.size(); i++) {
                if (mHistory.get(i).equals(s)) {
                    existence = i;
                }
            }
            if (existence != -1) {
                mHistory.remove(existence);
            }
        }

        //将新的搜索历史添加到列表中
        mHistory.add(0, s);
        // The chips are rebuilt from scratch; without removeAllViews, every earlier chip would
        // appear twice.
        cflHistorySearch.removeAllViews();

        LogUtils.e("mHistory", "mHistory=" + mHistory.toString());

        // mHistory was just given an element, so this branch always makes the flow layout visible.
        if (mHistory != null && mHistory.size() > 0) {
            cflHistorySearch.setVisibility(View.VISIBLE);
        } else {
            cflHistorySearch.setVisibility(View.GONE);
        }
        for (int i = 0; i < mHistory.size(); i++) {
            TextView childAt = creatHistoryView(mHistory.get(i));
            cflHistorySearch.addView(childAt, getMarginLayoutParams());
        }
        cflHistorySearch.relayoutToAlign();


        //将所有的列表保存到SharefPerfece中
        editor.putInt(SHARED_PERFERCE_SIZE, mHistory.size() + 1).commit();

        for (int j = 0; j < mHistory.size(); j++) {//遍历列表存入
            editor.putString(SHARED_PERFERCE_ITEM + j, mHistory.get(j)).commit();
        }
    }

    /**
     * Reads the stored count, then each indexed key, dropping empty values. An empty or freshly
     * cleared file gives a count of 0 and an empty list.
     */
    private List<String> getList() {
        List<String> list = new ArrayList<>();

        SharedPreferences sf = getsf();
        int size = sf.getInt(SHARED_PERFERCE_SIZE, 0);//用以判断sharedperfece储存了多少个数值

        for (int k = 0; k < size; k++) {//遍历sharedperfece
            String string = sf.getString(SHARED_PERFERCE_ITEM + k, "");
            if (TextUtils.isEmpty(string) == false) {//去空
                list.add(string);
            }
        }
        return list;
    }

    /*
     * 获取本地数据
     * */
    private SharedPreferences getsf() {
        SharedPreferences sf;
        if (LoginUtil.getIsLogining()) {
            sf = getSharedPreferences("searchG" + LoginUtil.getSeq(this), Context.MODE_PRIVATE);
        } else {
            sf = getSharedPreferences("searchG" + "00", Context.MODE_PRIVATE);
        }
        return sf;
    }

    /*
     * 创建历史搜索栏目内容
     * */
    private TextView creatHistoryView(String s) {
        TextView textView = new TextView(this);
        textView.setBackground(getResources().getDrawable(R.drawable.history_bg));
        // setTextSize(float) is in sp, while the padding values are pixels.
        textView.setTextSize(16);
        textView.setTextColor(Color.rgb(33, 33, 33));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(24, 10, 24, 10);
        textView.setText(s);
        textView.setLines(1);
        // Each chip captures its own term, so tapping it searches that exact string even if the
        // box holds something else.
        textView.setOnClickListener(new MyTextClickListener(s));
        return textView;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        cySearchPresenter.getSearchShopAndGoods(pageNum, pageSize, lat, lng, category, keyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        mRestaurantSearchAdapter.clear();
        cySearchPresenter.getSearchShopAndGoods(pageNum, pageSize, lat, lng, category, keyword);
    }

    @Override
    public void setRestaurantSearchListener(int shopId) {
        CateringShopDetailsActivity.startCateringShopDetailsActivity(mContext, shopId);
    }

    @Override
    public void setSearchListener(int merchantId, int goodId) {
        startActivity(new Intent(mContext, PackageDetailsActivity.class)
                .putExtra("merchantId", merchantId)
                .putExtra("goodId", goodId));
    }

    /**
     * Handles a tap on a history chip: it moves the term to the front, resets paging, fills the
     * box and searches. setText also updates keyword through the watcher and switches to the
     * result list. The request uses mString directly.
     */
    class MyTextClickListener implements View.OnClickListener {
        String mString;

        MyTextClickListener(String s) {
            mString = s;
        }

        @Override
        public void onClick(View v) {
            addList(mString);
            pageNum = 1;
            mRestaurantSearchAdapter.clear();
            editText.setText(mString);
            cySearchPresenter.getSearchShopAndGoods(pageNum, pageSize, lat, lng, category, mString);
        }
    }

    /*
     * 搜索框过滤器
     * 不允许输入表情和特殊字符
     * */
    InputFilter inputFilter = new InputFilter() {
        // Matches any character that is not an ASCII letter, digit, underscore or in the range
        // U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            // The whole inserted source is checked. If one character is bad, the entire insertion
            // is dropped by returning "", so pasting "ab!" adds nothing. Returning null keeps the
            // input as typed.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                ToastUtils.makeText(mContext, "只能输入汉字,英文，数字");
                return "";
            }
        }
    };

    private ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        //灵活布局的高度，宽度，间距
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Margins are 10 pixels on each side, and each chip is sized to its text.
        marginLayoutParams.setMargins(10, 10, 10, 10);
        return marginLayoutParams;
    }

    /**
     * Loads the stored history into mHistory and draws one chip per term. With no stored history,
     * the flow layout is left empty.
     */
    private void setFlowData() {
        ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams();
        mHistory = getList();
        //每次调用获取都先将之前数据清空，防止有缓存的现象
        cflHistorySearch.removeAllViews();
        if (mHistory != null && mHistory.size() > 0) {
            for (int i = 0; i < mHistory.size(); i++) {
                TextView childAt = creatHistoryView(mHistory.get(i));
                cflHistorySearch.addView(childAt, marginLayoutParams);
            }
            //对齐布局
            cflHistorySearch.relayoutToAlign();
        }
    }

}
