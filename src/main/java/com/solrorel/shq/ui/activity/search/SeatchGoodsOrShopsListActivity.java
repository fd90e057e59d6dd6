/*
 * Shows a searched or filtered list of shops or goods, choosing one of several request kinds from
 * the launch bundle and loading it page by page into a RecyclerView. initBundle decides the screen
 * mode, and initView maps that mode to a request code and an adapter. initData, pull-to-refresh,
 * load-more (except for keyword search) and the error-view retry all call getShopsData with that
 * code. Each request is sent with its code as an id, and the single ResponseHandler branches on it
 * to parse the JSON with Gson and then append or replace adapter content. The page counters, the
 * refresh flag and the request map are fields shared by these paths, and refresh resets them
 * before sending.
 */
package com.solrorel.shq.ui.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateSearchKeywordAdapater;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.SearchListEntity;
import com.solrorel.shq.bean.cate.CateHomeKeyWordDataBean;
import com.solrorel.shq.bean.cate.CateHomeSearchType;
import com.solrorel.shq.bean.cate.CateHomelistShopsBean;
import com.solrorel.shq.bean.cate.CateSearchResultBean;
import com.solrorel.shq.bean.cate.CateSearchShopGoodsTypeBean;
import com.solrorel.shq.bean.cate.CateSearchShopsBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoodsRoot;
import com.solrorel.shq.bean.departmentstore.SaveAndDeleteHistorySearchRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Acts as its own refresh listener, error-view retry callback and shop-click listener, so every
 * user-driven reload and item tap comes back into the methods below.
 */
public class SeatchGoodsOrShopsListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, ErrorLoadingView.ErrorLoadingCallBack, OnClickHomeShopListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.mRecyclerrefreshlayout)
    RecyclerRefreshLayout mRecyclerrefreshlayout;


    /**
     * Static reference to the latest created instance, set in initBundle and cleared in onDestroy
     * only while it still points at that instance.
     */
    public static Activity activity;
    /**
     * Bundle key under which callers pass the screen mode when neither keywords nor a category
     * search type are supplied.
     */
    public static String TYPE = "SeatchGoodsOrShopsListActivity";//标识

    /**
     * Screen mode taken from the constants below; initView turns it into the request code held in
     * type.
     */
    private int mType;
    public static final int CATE = 17;
    public static final int FAST_SHOPPING = 18; //快购
    public static final int HOME_PAGE = 19;//快购
    public static final int FAST_SHOP = 20;//快购 商品列表
    public static final int CATE_ORDER = 21;

    private String key = ""; //关键字
    /**
     * pageNum feeds the category URLs and currentPage feeds the shop and goods POST bodies; both
     * move together on refresh and load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Request code sent with each call and used by the handler to pick a parser: 100 for goods, 0
     * for shops, 1 for keyword search, and 3 to 5 for category listings.
     */
    private int type;//模糊查询类型
    private String title; //标题
    private CateHomeSearchType mCateHomeSearchType;

    private SeatchGoodsOrShopsListAdapter listAdapter;
    private double lng;
    private double lat;
    /**
     * One map is reused by every POST, so keys put earlier stay in it; for example,
     * saveSearchRecord's mobile and searchName entries are also serialized into the goods request
     * that follows.
     */
    private Map<String, Object> map = new HashMap();//请求数据
    private boolean isRefresh = false;  //是否刷新
    private int currentPage = 1;  //  默认1      快购商品列表使用
    /**
     * Flattened rows for the keyword adapter, cleared only when isRefresh is set and otherwise
     * appended to.
     */
    private List<CateSearchShopGoodsTypeBean> ShopGoodsTypeBean = new ArrayList<>();
    private PromptDialog dialog;
    private List<CateHomelistShopsBean> shopsBeanData;
    private List<CateHomelistShopsBean> moreShopsBeanData;
    private CateSearchKeywordAdapater keywordAdapater;
    /**
     * The loading dialog is shown only while this stays true, which lasts until the first
     * pull-to-refresh or load-more.
     */
    private boolean isFirsh = true;
    private List<CateSearchShopsBean> shopList = null;
    private CateHomeKeyWordDataBean keywords;
    /**
     * Accumulates every goods page received; its size, not the latest page's size, decides whether
     * the empty-list message is shown.
     */
    private List<FastShoppingNearbyGoods> fastShoppingNearbyGoodses = new ArrayList<>();
    /**
     * Set to -1 when the bundle has no dealGroupId, which makes shop searches use the keyword
     * endpoint instead of the group endpoint.
     */
    private int dealGroupId;


    @Override
    public boolean initBundle(Bundle bundle) {
        activity = this;
        mCateHomeSearchType = (CateHomeSearchType) bundle.getSerializable("cate");
        keywords = (CateHomeKeyWordDataBean) bundle.getSerializable("keywords");
        dealGroupId = bundle.getInt("dealGroupId", -1);
        if (keywords != null) {
            key = keywords.getKeywordName();
            mType = keywords.getType();
        } else if (mCateHomeSearchType != null) {
            mType = CATE;
        } else {
            key = bundle.getString("key");
            mType = bundle.getInt(TYPE);
        }


        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seatch_goods_or_shops_list;
    }

    /**
     * Maps the mode to a request code and adapter: FAST_SHOP gives code 100, FAST_SHOPPING and
     * HOME_PAGE give 0, and CATE with a search type takes that type's code plus a click listener.
     * CATE without a search type gives code 1 and uses the keyword adapter instead of listAdapter.
     */
    @Override
    protected void initView() {
        //获取当前定位经纬度
        if (0 != LocationDataUtil.getLongitude(mContext)) {
            // Reached only when the stored longitude is non-zero; latitude is taken from the same
            // store under that check alone.
            lng = LocationDataUtil.getLongitude(mContext);
            lat = LocationDataUtil.getLatitude(mContext);

        } else {
            // Fixed fallback position used when no longitude is stored, so every request still
            // carries coordinates.
            lng = 113.434241;
            lat = 23.135292;
        }
        dialog = new PromptDialog(this);
        mRecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        UIHelper.recyclerRefresh(mRecyclerrefreshlayout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        errorloadingview.setErrorLoadingCallBack(this);
        if (FAST_SHOP == mType) {
            tvTitle.setText("商品列表");
            type = 100;
            listAdapter = new SeatchGoodsOrShopsListAdapter(mContext, mType);
            recyclerview.setAdapter(listAdapter);
        } else if (FAST_SHOPPING == mType || HOME_PAGE == mType) {
            tvTitle.setText("商店列表");
            type = 0;
            listAdapter = new SeatchGoodsOrShopsListAdapter(mContext, mType);
            recyclerview.setAdapter(listAdapter);
        } else if (mType == CATE) {
            if (mCateHomeSearchType != null) {
                title = mCateHomeSearchType.getTitle();
                tvTitle.setText(title);
                type = mCateHomeSearchType.getType();
                listAdapter = new SeatchGoodsOrShopsListAdapter(mContext, mType);
                listAdapter.setOnClickHomeShopListener(this);
                recyclerview.setAdapter(listAdapter);
            } else {
                tvTitle.setText("商店列表");
                type = 1;
                keywordAdapater = new CateSearchKeywordAdapater(mContext);
                recyclerview.setAdapter(keywordAdapater);
               keywordAdapater.setKeyOnClickListener(this);
            }
        }

    }

    @Override
    protected void initData() {
        // First load, with the page counters at 1 and the loading dialog enabled through isFirsh.
        getShopsData(type);
    }


    /**
     * Builds and sends one request for the given code, passing the code as the request id so the
     * handler can route the reply. Codes 100 and 0 POST the shared map as JSON with currentPage,
     * code 1 GETs a keyword search URL, and codes 3, 4 and 5 GET a category listing built from
     * pageNum and pageSize.
     */
    private void getShopsData(int type) {
        if (dialog != null && isFirsh) {
            dialog.showLoading("加载中...");
        }
        String url = "";
        if (type == 100) {
            //商品
            saveSearchRecord();//保存搜索记录
            map.put("lat", lat + "");
            map.put("lng", lng + "");
            map.put("pageIndex", currentPage + "");
            map.put("pageSize", pageSize + "");
            map.put("keyword", key);
            OkhttpHelper.getInstance().postString(type, "http://shop.example:92/localQuickPurchase/goodsMongo/findByKeywordWeb", new Gson().toJson(map), handler);
        } else if (type == 0) {
            String fastShopUrl="";
            //商店
            if(dealGroupId==-1){
                map.put("keyword", key);
                fastShopUrl="http://shop.example:92/localQuickPurchase/shopMongo/findByKeyword?";
            }else {
                map.put("dealGroupId", dealGroupId);
                fastShopUrl="http://shop.example:92/localQuickPurchase/shopMongo/findBroundShop?";
            }
            map.put("lat", lat + "");
            map.put("lng", lng + "");
            map.put("pageIndex", currentPage + "");
            map.put("pageSize", pageSize + "");
            String json = new Gson().toJson(map);
            OkhttpHelper.getInstance().postString(type, fastShopUrl, json, handler);
        } else if (type == 1) {
            // Coordinates are embedded as path segments in lng then lat order; load-more never
            // reaches here for this code because onLoadMore returns early.
            url = "http://search.example:5205/services/search/storeAndGoodsMessage/" + key + "/1/" + lng + "/" + lat + "/5000";//搜索
            OkhttpHelper.getInstance().doGetRequest(type, url, handler);
        } else {//分类查询
            //                page 当前页数
            //                rows 每页显示的数量
            if (type == 3) {
                url = "http://cate.example:5203/services/wapListStore/get/" + "1/" + lng + "/" + lat + "/" + pageNum + "/" + pageSize;
            } else if (type == 4) {
                url = "http://cate.example:5203/services/wapListStore/get/" + "c02/" + lng + "/" + lat + "/" + pageNum + "/" + pageSize;
            } else if (type == 5) {
                url = "http://cate.example:5203/services/wapListStore/get/" + "c03/" + lng + "/" + lat + "/" + pageNum + "/" + pageSize;
            }
            OkhttpHelper.getInstance().doGetRequest(type, url, handler);
        }

    }

    /**
     * 保存搜索记录
     */
    private void saveSearchRecord() {
        map.put("mobile", LoginUtil.getMobile(mContext));
        map.put("searchName", key);
        OkhttpHelper.getInstance().postString(6, "http://shop.example:92/localQuickPurchase/historySearchMongo/saveHistorySearch", new Gson().toJson(map), handler);
    }

    @Override
    public void onRefreshing() {
        isFirsh = false;
        mRecyclerrefreshlayout.setOnLoading(true);
        isRefresh = true;
        pageNum = 1;
        currentPage = 1;
        getShopsData(type);
    }

    @Override
    public void onLoadMore() {
        isFirsh = false;
        isRefresh = false;
        mRecyclerrefreshlayout.setCanLoadMore(true);
        pageNum++;
        currentPage++;
        if(type==1){
            return;
        }
        getShopsData(type);
    }

    /**
     * Shared by both failure callbacks: shows the data-error view and stops the refresh or
     * load-more indicator.
     */
    private void setState() {
        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        mRecyclerrefreshlayout.onComplete();
    }

    @Override
    public void OnClickListener() {
        getShopsData(type);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * ResponseHandler
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int type, String error) {
            if (mRecyclerrefreshlayout != null) {
                setState();
            }
            if (dialog != null) {
                dialog.dismiss();
            }

        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int type, String error) {
            if (mRecyclerrefreshlayout != null) {
                setState();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onExecuteSSuccess(int type, String result) {
            // Parsing runs inside a try, so malformed JSON or a null list only prints a stack
            // trace, after the UI reset below has already happened.
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The indicators are reset before the reply is inspected, so load-more is
                // re-enabled even when the page turns out empty or carries an error code.
                if (mRecyclerrefreshlayout != null) {
                    errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    mRecyclerrefreshlayout.onComplete();
                    mRecyclerrefreshlayout.setCanLoadMore(true);
                }
                Gson gson = new Gson();
                // Code 6 is the search-history save; a 200 reply is checked but nothing further is
                // done.
                if (type == 6) {
                    SaveAndDeleteHistorySearchRoot searchRoot = gson.fromJson(result, SaveAndDeleteHistorySearchRoot.class);
                    if (searchRoot != null) {
                        if (searchRoot.code == 200) {

                        }
                    }
                } else if (type == 100) {
                    FastShoppingNearbyGoodsRoot shoppingNearbyGoodsRoot = gson.fromJson(result, FastShoppingNearbyGoodsRoot.class);
                    if (shoppingNearbyGoodsRoot != null) {
                        if (shoppingNearbyGoodsRoot.code == 200) {//success
                            List<FastShoppingNearbyGoods> fastShoppingNearbyGoods = shoppingNearbyGoodsRoot.data;
                            // The new page is added to the running total before the checks. If the
                            // total is still empty, the empty-list view shows; if earlier pages
                            // exist but this one is empty, the list is left as it is.
                            fastShoppingNearbyGoodses.addAll(fastShoppingNearbyGoods);
                            if (fastShoppingNearbyGoodses.size() > 0) {
                                if (fastShoppingNearbyGoods != null && fastShoppingNearbyGoods.size() > 0) {
                                    if (isRefresh) {
                                        listAdapter.clear();
                                    }
                                    listAdapter.addAll(fastShoppingNearbyGoods);
                                    // A short page ends paging: with pageSize 10, a page of 7 sets
                                    // STATE_NO_MORE, while a full page of 10 keeps STATE_LOADING
                                    // so another load-more is allowed.
                                    listAdapter.setState(fastShoppingNearbyGoods == null || fastShoppingNearbyGoods.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING, true);
                                }

                            } else {
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                        } else {
                            // A non-200 code is treated as the end of the list rather than as an
                            // error.
                            listAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } else if (type == 0) {//搜索
                    SearchListEntity searchListEntity = gson.fromJson(result, SearchListEntity.class);
                    if (searchListEntity.getCode() == 200) {
                        List<SearchListEntity> shops = searchListEntity.getData();
                        // An empty shop page only marks the list as finished; the existing rows
                        // stay.
                        if (shops == null || shops.size() == 0) {
                            listAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        } else {
                            if (isRefresh) {
                                listAdapter.clear();
                            }
                            listAdapter.addAll(shops);
                            listAdapter.setState(shops == null || shops.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING, true);
                        }
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } else if (type == 1) {//搜索
                    CateSearchResultBean searchResultBean = gson.fromJson(result, CateSearchResultBean.class);
                    if (searchResultBean != null && searchResultBean.status == 200) {
                        CateSearchResultBean.SearchData data = searchResultBean.getData();
                        if (data != null) {
                            List<CateSearchShopsBean> list = data.getList();
                            if (list == null || list.size() == 0) {
                                keywordAdapater.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            } else {
                                // shopList keeps only this response's shops, and
                                // onClickItemListener looks up shopList by position for click code
                                // 4.
                                shopList = list;
                                if (isRefresh) {
                                    ShopGoodsTypeBean.clear();
                                }
                                // Flattens shops into adapter rows: each shop gives one type-1
                                // row, followed by one type-2 row per goods item, all with
                                // position i, and each goods item gets its shop's eventContext.
                                // For shop A with 2 goods and shop B with none, the rows are A(0),
                                // goods(0), goods(0), B(1).
                                for (int i = 0; i < shopList.size(); i++) {
                                    CateSearchShopGoodsTypeBean shopTypeBean = new CateSearchShopGoodsTypeBean();
                                    shopTypeBean.setType(1); //商店
                                    shopTypeBean.setPosition(i);
                                    shopTypeBean.setShopsBean(shopList.get(i));
                                    ShopGoodsTypeBean.add(shopTypeBean);
                                    for (int j = 0; j < shopList.get(i).getGoodsinfo().size(); j++) {
                                        String eventContext = shopList.get(i).getEventContext();
                                        CateSearchShopGoodsTypeBean goodsTypeBean = new CateSearchShopGoodsTypeBean();
                                        goodsTypeBean.setType(2); //商品
                                        goodsTypeBean.setPosition(i);
                                        shopList.get(i).getGoodsinfo().get(j).setEventContext(eventContext);
                                        goodsTypeBean.setGoodsBean(shopList.get(i).getGoodsinfo().get(j));
                                        ShopGoodsTypeBean.add(goodsTypeBean);
                                    }
                                }
                                // The whole accumulated row list is handed over each time, and
                                // paging is judged by shop count, not row count.
                                keywordAdapater.addAlls(ShopGoodsTypeBean);
                                keywordAdapater.setState(shopList == null || shopList.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING, true);
                            }
                        } else {
                            keywordAdapater.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } else {//分类
                    CateHomelistShopsBean CateHomelistShopsBean = gson.fromJson(result, CateHomelistShopsBean.class);
                    // Status 400 is accepted like 200 here, so its data, if any, is shown rather
                    // than the error view.
                    if (CateHomelistShopsBean.getStatus() == 200 || CateHomelistShopsBean.getStatus() == 400) {
                        shopsBeanData = CateHomelistShopsBean.getData();
                        if (shopsBeanData == null || shopsBeanData.size() == 0) {
                            listAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        } else {
                            if (isRefresh) {
                                listAdapter.clear();
                            }
                            listAdapter.addAll(shopsBeanData);
                            listAdapter.setState(shopsBeanData == null || shopsBeanData.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING, true);
                        }
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    protected void onDestroy() {
        // Drops pending callbacks so no response touches the views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Clears the static reference only if a newer instance has not replaced it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClickItemListener(int type, int position) {
        Intent intent = null;
        String id = "";
        if (type == 3) {
            id = ((CateHomelistShopsBean) listAdapter.getItem(position)).getStore_id();
        } else if (type == 4) {
            CateSearchShopsBean searchShopsBean = shopList.get(position);
            id = searchShopsBean.getStoreId();
        }
        intent = new Intent();
        intent.putExtra("userLat",lat);
        intent.putExtra("userLng",lng);
        intent.setClass(mContext, CateShopsDetailsActivity.class);
        intent.putExtra("StoreID", id);
        startActivity(intent);
    }
}
