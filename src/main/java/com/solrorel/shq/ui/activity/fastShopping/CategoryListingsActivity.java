/*
 * Lists the results for one category in a pull-to-refresh RecyclerView, loading them page by page
 * with a POST request. initView reads the category id, origin and stored location and sets up the
 * list; initData then requests page 1. Each request goes through getDataFromNet to mHandler. On
 * success, a page is either appended or, after a refresh, replaces all rows, while
 * mCategoryMoreDatas keeps every loaded row so that click positions can be mapped back to data.
 * Tapping a row opens CommodityDetailsActivity for a result, and the returned att value is written
 * back into the clicked row.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.CategoryListAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.CategoryData;
import com.solrorel.shq.bean.fastshopping.CategoryRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类列表
 */

public class CategoryListingsActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, OnClickHomeShopListener, ErrorLoadingView.ErrorLoadingCallBack {

    @BindView(R.id.iv_currency_title_back)
    ImageButton mIvCurrencyTitleBack;
    @BindView(R.id.ll_KuaiGou_searchBox)
    LinearLayout mLlKuaiGouSearchBox;
    /**
     * Not annotated for binding; this view and errorloadingview are looked up by id in initView.
     */
    RecyclerView mRecyclerview;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout mRecyclerrefreshlayout;
    ErrorLoadingView errorloadingview;
    private Gson mGson;
    private CategoryListAdapter mAdapter;
    /**
     * Holds only the latest page returned by the server.
     */
    private List<CategoryData> mCategoryDatas = new ArrayList<>();
    /**
     * All rows shown so far, in adapter order; positions from item clicks and activity results
     * index into this list.
     */
    private List<CategoryData> mCategoryMoreDatas = new ArrayList<>();
    /**
     * Category id from the intent, -1 if absent, sent as dealGroupId.
     */
    private int id;

    /**
     * Reused for every request, with each call overwriting the same keys.
     */
    private Map<String, Object> map = new HashMap<>();
    private int pageIndex;
    //判断是否是刷新
    private boolean isClear;
    /**
     * Only the value "BH" is forwarded to the details screen.
     */
    private String isFrom;
    /**
     * Rows requested per page, also compared against the size of an empty reply.
     */
    private int pageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list_fast_shop;
    }

    @Override
    protected void initView() {

        isFrom = getIntent().getStringExtra("isFrom");
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        errorloadingview = (ErrorLoadingView) findViewById(R.id.errorloadingview);

        mGson = new Gson();
        pageIndex = 1;
        id = getIntent().getIntExtra("id", -1);
        // Location is read once here, so every page request sends the same coordinates.
        lat = LocationDataUtil.getLatitude(mContext);
        lng = LocationDataUtil.getLongitude(mContext);

        mRecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        mRecyclerrefreshlayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        // Shows the spinner while the first request from initData is running.
        mRecyclerrefreshlayout.setRefreshing(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        // The constructor asked for a reversed layout, but these two setters reset it, so rows run
        // top to bottom.
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);

        mRecyclerview.setLayoutManager(linearLayoutManager);

        mAdapter = new CategoryListAdapter(mContext);

        mAdapter.setItemOnClickListener(this);
        mRecyclerview.setAdapter(mAdapter);

        mIvCurrencyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLlKuaiGouSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到搜索页面
                Intent intent = new Intent(CategoryListingsActivity.this, SearchClassActivity.class);
                intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOPPING);
                startActivity(intent);
            }
        });

        errorloadingview.setErrorLoadingCallBack(this);
    }


    /**
     * The parameter shadows the field: refresh passes 1, while load-more and retry pass the field.
     */
    private void getDataFromNet(int pageIndex) {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();

        requestInfo.setUrl("http://api.shop.example:92/localQuickPurchase/shopMongo/findBroundShop?");
        map.put("dealGroupId", id);

        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("userName", LoginUtil.getMobile(this));
        requestInfo.setParams(map);
        // Request id 0 is the only id the success callback handles.
        OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, mHandler);
    }

    private Double lng;
    private Double lat;

    @Override
    protected void initData() {

        getDataFromNet(pageIndex);
    }

    /**
     * Both failure callbacks and the success callback stop the refresh indicator and re-enable
     * load-more, so the user can try again by pulling or scrolling.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int OkhttpId, String Message) {
            // Shows the error layout, whose retry button leads to OnClickListener.
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            if (mRecyclerrefreshlayout != null) {
                mRecyclerrefreshlayout.setCanLoadMore(true);
                mRecyclerrefreshlayout.onComplete();
            }
            ToastUtils.makeText(CategoryListingsActivity.this, "网络连接失败,请重试!!!");
        }

        @Override
        public void onExecuteFail(int OkhttpId, String Message) {
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            if (mRecyclerrefreshlayout != null) {
                mRecyclerrefreshlayout.setCanLoadMore(true);
                mRecyclerrefreshlayout.onComplete();
            }
            ToastUtils.makeText(CategoryListingsActivity.this, "网络连接异常,请重试!!!");
        }

        @Override
        public void onExecuteSSuccess(int OkhttpId, String response) {
            errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            if (mRecyclerrefreshlayout != null) {
                mRecyclerrefreshlayout.setCanLoadMore(true);
                mRecyclerrefreshlayout.onComplete();
            }
            if (OkhttpId == 0) {
                try {
                    CategoryRoot categoryRoot = mGson.fromJson(response, CategoryRoot.class);
                    if (categoryRoot != null) {
                        if (categoryRoot.getCode() == 200) {
                            if (mCategoryDatas != null) {
                                // Empties the previous page list before it is replaced; rows
                                // already copied into mCategoryMoreDatas by addAll are not
                                // affected.
                                mCategoryDatas.clear();
                            }
                            mCategoryDatas = categoryRoot.getData();
                            if (mCategoryDatas != null) {

                                // isClear is true only after onRefreshing, so the first reply to a
                                // refresh wipes the adapter and the accumulated rows, while
                                // load-more pages are appended.
                                if (isClear) {
                                    mAdapter.clear();
                                    mCategoryMoreDatas.clear();
                                }
                                if (mCategoryDatas.size() > 0 && mCategoryDatas != null) {
                                    mCategoryMoreDatas.addAll(mCategoryDatas);
                                    mAdapter.addAll(mCategoryDatas);
                                } else {
                                    // Reached with an empty page: its size 0 is below pageSize 15,
                                    // so the adapter gets state 1.
                                    mAdapter.setState(mCategoryDatas == null || mCategoryDatas.size() < pageSize ?
                                            1 : 8, true);


                                }
                            } else {
                                mAdapter.setState(mCategoryDatas == null || mCategoryDatas.size() < pageSize ? 1 : 8, true);
                            }
                        } else {
                            // A code other than 200 shows the error layout again, although it was
                            // hidden above.
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }

                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged, and the list stays as it was.
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    public void onRefreshing() {
        mRecyclerrefreshlayout.setOnLoading(true);

        // The next successful reply replaces the list, starting again from page 1.
        isClear = true;
        pageIndex = 1;
        getDataFromNet(1);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. If the request fails the page stays advanced, and a
        // retry from the error view asks for this same page.
        pageIndex++;
        // Footer state 5 while a pull refresh is still running, otherwise 8.
        mAdapter.setState(mRecyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        isClear = false;
        getDataFromNet(pageIndex);
    }

    private int mPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 100 comes from onClickItemListener, so the row to update is the one
                // stored in mPosition.
                case 100:
                    // Only when CommodityDetailsActivity's static collection flag is set is att
                    // copied into the clicked row and the list redrawn.
                    if (CommodityDetailsActivity.collection) {
                        int att = data.getIntExtra("att", -1);
                        mCategoryMoreDatas.get(mPosition).setAtt(att);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onClickItemListener(int opreaType, int position) {
        // Remembered so that onActivityResult can update this row.
        this.mPosition = position;
        Intent intent = new Intent(this, CommodityDetailsActivity.class);

        if (ValidateUtils.isValidate(isFrom) && "BH".equals(isFrom)) {
            intent.putExtra("isFrom", "BH");
        }
        // seq is cast to int for the details screen.
        intent.putExtra("seq", (int) mCategoryMoreDatas.get(position).getSeq());
        startActivityForResult(intent, 100);
    }

    @Override
    public void OnClickListener() {
        // Retry from the error view: repeats the last requested page and leaves isClear unchanged.
        getDataFromNet(pageIndex);

    }
}
