/*
 * Shows a paged, pull-to-refresh list of shops or discounted goods. An int category from the
 * launch bundle picks the header image, the request and the row type, and a shop-type string equal
 * to FAST_SHOP or CATE picks the backend. initData sends the first page through requestData, which
 * builds a JSON POST or a GET from lat, lng, pageIndex and pageSize and passes the category as the
 * request type. The shared ResponseHandler callback parses each reply by shop type and request
 * type, fills the adapter and sets its footer state. Refresh, load-more and the error view's retry
 * all go back through requestData, with isRefresh and isFirst deciding whether rows are cleared
 * and whether the loading dialog shows. Row taps open detail screens for the tapped item, and a
 * result from the new-shop detail screen updates that item's att value.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.ShoppingListAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.cate.newShopBean.DisCountDataBean;
import com.solrorel.shq.bean.cate.newShopBean.DisCountListBean;
import com.solrorel.shq.bean.cate.newShopBean.DisCountRootBean;
import com.solrorel.shq.bean.cate.newShopBean.NewShopDataBean;
import com.solrorel.shq.bean.cate.newShopBean.NewShopListBean;
import com.solrorel.shq.bean.cate.newShopBean.NewShopRootBean;
import com.solrorel.shq.bean.fastshopping.NewShoppingDiscountBean;
import com.solrorel.shq.bean.fastshopping.NewShoppingDiscountRoot;
import com.solrorel.shq.bean.fastshopping.TimeLimitDiscountBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class ShoppingListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, ErrorLoadingView.ErrorLoadingCallBack, OnClickHomeShopListener {
    /**
     * Category codes: each is both the value read from the bundle and the request type sent with
     * the call, so the response callback can switch on it.
     */
    public final static int NEW_SHOPPING_DISCOUNT = 0;
    public final static int TIME_LIMIT_DISCOUNT = 1;
    public final static int HOT_SHOP = 2;
    public final static int BIG_SHOPPING = 4;
    public final static int FAMOUS_SHOPPING = 5;
    public final static int FEATURE_SHOPPING = 6;
    /**
     * Shop-type values compared with shopType; requestData has branches only for these two, so any
     * other value sends no request.
     */
    public static final String FAST_SHOP = "本地快购";
    public static final String CATE = "餐饮";
    ImageView iv_shopping_list_header_img;
    ImageView iv_shopping_list_back;
    RecyclerView recyclerview;
    RelativeLayout rlShoppingListHeader;
    RecyclerRefreshLayout recyclerrefreshlayout;
    LinearLayout ll_shopping_list_root_view;
    ErrorLoadingView mErrorLoadingView;
    /**
     * Category from the bundle, -1 when the key is missing; -1 matches no case, so no header image
     * is set and under FAST_SHOP no request is sent.
     */
    private int type;
    private String shopType = "";

    /**
     * requestData sets this to 1 for control 0 and adds 1 for control 1, so after the first page
     * and two load-mores it is 3.
     */
    private int pageIndex = 1;//页码
    private int pageSize = 10;//查询数量
    /**
     * Stay 0.0 unless a non-zero latitude is stored; they go into every request except the
     * FAST_SHOP time-limit one, whose URL carries only paging.
     */
    private double lng;//用户经度
    private double lat;//用户纬度
    /**
     * True only after a pull-to-refresh; the response handler then clears the adapter before
     * adding page 1, so fresh rows replace the old ones instead of following them.
     */
    private boolean isRefresh = false;
    private ShoppingListAdapter mShoppingListAdapter;
    /**
     * Filled in the same order as the adapter under FAST_SHOP, so a tapped position can be mapped
     * back to its bean in onClickItemListener and onActivityResult; emptied on refresh, appended
     * on every page.
     */
    private List<NewShoppingDiscountBean> mNewShoppingDiscountBeanList = new ArrayList<>();
    private List<TimeLimitDiscountBean> mTimeLimitDiscountBeanList = new ArrayList<>();
    private PromptDialog mDialog;
    private String storeID = "";
    private String goodsId = "";
    /**
     * True until the first refresh or load-more; requestData shows the loading dialog only while
     * it holds.
     */
    private boolean isFirst = true;

    /**
     * Position of the last tapped new-shop row, kept so onActivityResult updates the same bean.
     */
    private int mPosition;
    private String isFrom;//表示从哪个页面来
    /**
     * 餐饮类数据
     */
    private List<DisCountDataBean> discountListBeanData;
    /**
     * Hold only the latest food page and are replaced on each reply; the adapter keeps the
     * accumulated rows.
     */
    private List<NewShopDataBean> mNewHotdataBeen;

    @Override
    public boolean initBundle(Bundle bundle) {
        // getInt falls back to -1 and getString gives null when the key is absent.
        type = bundle.getInt("new_time_hot_shopping", -1);
        shopType = bundle.getString("shopping_type");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {

        // Only the value "BH" is ever forwarded to the detail screens.
        isFrom = getIntent().getStringExtra("isFrom");
        mDialog = new PromptDialog(this);

        // A latitude of exactly 0 is read as no saved location, so lat and lng stay 0.0.
        if (LocationDataUtil.getLatitude(mContext) != 0) {
            lat = LocationDataUtil.getLatitude(mContext);
            lng = LocationDataUtil.getLongitude(mContext);
            System.out.println("-----------------------------" + lat);
            System.out.println("-----------------------------" + lat);
        }
        //设置异常布局的点击回调
        mErrorLoadingView.setErrorLoadingCallBack(this);
        //初始化recycleView的刷新
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        //刷新控件的监听回调
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);

        switch (type) {
            case NEW_SHOPPING_DISCOUNT:
                iv_shopping_list_header_img.setImageResource(R.mipmap.new_shopping_discount);
                break;
            case TIME_LIMIT_DISCOUNT:
                iv_shopping_list_header_img.setImageResource(R.mipmap.time_limit_discount);
                break;
            case HOT_SHOP:
                iv_shopping_list_header_img.setImageResource(R.mipmap.hot_shopping);
                break;
            case BIG_SHOPPING:
                iv_shopping_list_header_img.setImageResource(R.mipmap.big_shopping);
                break;
            case FAMOUS_SHOPPING:
                iv_shopping_list_header_img.setImageResource(R.mipmap.famous_shopping);
                break;
            case FEATURE_SHOPPING:
                iv_shopping_list_header_img.setImageResource(R.mipmap.feature_shopping);
                break;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        // The adapter gets the category at construction; FAST_SHOP replies call setType again with
        // the request type.
        mShoppingListAdapter = new ShoppingListAdapter(mContext, type);
        recyclerview.setAdapter(mShoppingListAdapter);
        //标题栏返回
        iv_shopping_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTransparent();
    }

    /**
     * Shared by every request. All three result callbacks first dismiss the dialog and stop the
     * refresh spinner, so neither outcome leaves the screen loading, and each catches and prints
     * exceptions, so a parse error leaves the list as it was.
     */
    private ResponseHandler handler = new ResponseHandler(new CallBack() {


        @Override
        public void onOkhttpFail(int requestType, String response) {

            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                recyclerrefreshlayout.onComplete();
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestType, String response) {

            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                recyclerrefreshlayout.onComplete();
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int requestType, String response) {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                recyclerrefreshlayout.onComplete();
                // The error view is hidden before parsing, so a reply with a bad code shows it
                // again below.
                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                Gson gson = new Gson();

                // The parser classes and the accepted status codes differ per backend, so the
                // branch on shopType comes before the switch on requestType.
                if (FAST_SHOP.equals(shopType)) {
                    switch (requestType) {
                        case TIME_LIMIT_DISCOUNT:
                            TimeLimitDiscountBean timeLimitDiscountBean = gson.fromJson(response, TimeLimitDiscountBean.class);
                            // Only code 200 counts as success here; any other code shows the
                            // list-error page and leaves the adapter untouched.
                            if (200 == timeLimitDiscountBean.getCode()) {
                                List<TimeLimitDiscountBean> timeLimitDiscountBeanList = timeLimitDiscountBean.getData();
                                if (timeLimitDiscountBeanList != null) {
                                    mTimeLimitDiscountBeanList.addAll(timeLimitDiscountBeanList);
                                }

                                // Rows are added when this page has rows or the adapter already
                                // has some, and on a refresh the old rows are cleared first; an
                                // empty first page leaves the adapter as it is.
                                if ((timeLimitDiscountBeanList != null && timeLimitDiscountBeanList.size() > 0) || (mShoppingListAdapter.getItems() != null && mShoppingListAdapter.getItems().size() != 0)) {
                                    if (isRefresh) {
                                        mShoppingListAdapter.clear();
                                    }
                                    mShoppingListAdapter.addAll(timeLimitDiscountBeanList);
                                }
                                // Footer state is 1 when the page is null or shorter than
                                // pageSize, otherwise 8: with pageSize 10, a page of 7 gives 1 and
                                // a page of 10 gives 8.
                                mShoppingListAdapter.setState(timeLimitDiscountBeanList == null || timeLimitDiscountBeanList.size() < pageSize ? 1
                                        : 8, true);

                            } else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                            break;
                        // All shop-list categories share one reply shape; setType switches the
                        // adapter to the category that produced this reply.
                        case NEW_SHOPPING_DISCOUNT:
                        case HOT_SHOP:
                        case BIG_SHOPPING:
                        case FAMOUS_SHOPPING:
                        case FEATURE_SHOPPING:
                            NewShoppingDiscountRoot mNewShoppingDiscountRoot = gson.fromJson(response, NewShoppingDiscountRoot.class);

                            // Unlike the time-limit branch, a null root is checked here, and a
                            // failing code shows the data-error page rather than the list-error
                            // page.
                            if (mNewShoppingDiscountRoot != null && mNewShoppingDiscountRoot.code == 200) {
                                List<NewShoppingDiscountBean> list = mNewShoppingDiscountRoot.data;
                                if (list != null && list.size() > 0) {
                                    mNewShoppingDiscountBeanList.addAll(list);
                                }
                                mShoppingListAdapter.setType(requestType);

                                if (list != null && list.size() > 0) {
                                    if (isRefresh) {
                                        mShoppingListAdapter.clear();
                                    }
                                    mShoppingListAdapter.addAll(list);
                                } else {
                                    mShoppingListAdapter.getCount();
                                }
                                mShoppingListAdapter.setState(list == null || list.size() < pageSize ? 1
                                        : 8, true);
                            } else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                            }
                            break;
                    }
                } else if (CATE.equals(shopType)) {//餐饮
                    switch (requestType) {
                        case NEW_SHOPPING_DISCOUNT:
                        case HOT_SHOP:
                            NewShopRootBean newShopRootBean = gson.fromJson(response, NewShopRootBean.class);
                            if (newShopRootBean.getStatus() == 200 || newShopRootBean.getStatus() == 400) {
                                NewShopListBean data = newShopRootBean.getData();
                                if (data != null) {
                                    mNewHotdataBeen = data.getData();
                                    // Rows are added only when the inner list is non-empty. An
                                    // empty or missing list shows the list-error page only when
                                    // the adapter is still empty and the request was the new-shop
                                    // one, so an empty hot-shop page leaves the current rows
                                    // alone.
                                    if (mNewHotdataBeen != null && mNewHotdataBeen.size() != 0) {
                                        if (isRefresh) mShoppingListAdapter.clear();
                                        mShoppingListAdapter.addAll(mNewHotdataBeen);
                                    } else {
                                        if (mShoppingListAdapter.getCount() <= 0 && requestType == NEW_SHOPPING_DISCOUNT) {
                                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                                        }
                                    }
                                    mShoppingListAdapter.setState(mNewHotdataBeen == null || mNewHotdataBeen.size() < pageSize ? 1
                                            : 8, true);
                                } else {
                                    if (mShoppingListAdapter.getCount() <= 0 && requestType == NEW_SHOPPING_DISCOUNT) {
                                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                                    }
                                    // With no inner data object, the footer goes straight to
                                    // STATE_NO_MORE.
                                    mShoppingListAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                }
                            } else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                            break;
                        case TIME_LIMIT_DISCOUNT:
                            // Same flow as the new/hot case, using the discount reply types and
                            // adding a null check on the root.
                            DisCountRootBean disCountRootBean = gson.fromJson(response, DisCountRootBean.class);
                            if (disCountRootBean != null && (disCountRootBean.getStatus() == 200 || disCountRootBean.getStatus() == 400)) {
                                DisCountListBean data = disCountRootBean.getData();
                                if (data != null) {
                                    discountListBeanData = data.getData();
                                    if (discountListBeanData != null && discountListBeanData.size() != 0) {
                                        if (isRefresh) mShoppingListAdapter.clear();
                                        mShoppingListAdapter.addAll(discountListBeanData);
                                    } else {
                                        if (mShoppingListAdapter.getCount() <= 0 && requestType == NEW_SHOPPING_DISCOUNT) {
                                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                                        }
                                    }
                                    mShoppingListAdapter.setState(discountListBeanData == null || discountListBeanData.size() < pageSize ? 1
                                            : 8, true);
                                } else {
                                    if (mShoppingListAdapter.getCount() <= 0 && requestType == NEW_SHOPPING_DISCOUNT) {
                                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                                    }
                                    mShoppingListAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                }

                            } else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                            break;
                    }
                }
                // Registered after every successful reply so that row taps reach
                // onClickItemListener.
                mShoppingListAdapter.setItemOnClickListener(ShoppingListActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDownloading(int index) {

        }
    });

    /**
     * control 0 loads page 1 and control 1 the next page; any other value keeps pageIndex. The
     * category goes along as the request type so the handler knows how to parse the reply.
     */
    private void requestData(int control) {
        // The dialog shows only on the first load and on retries made before any refresh or
        // load-more.
        if (mDialog != null && isFirst) {
            mDialog.showLoading("加载中...");
        }
        switch (control) {
            case 0://第一次请求

                pageIndex = 1;

                break;
            case 1://加载更多
                pageIndex = pageIndex + 1;
                break;
        }

        // FAST_SHOP categories post one JSON body of lat, lng, pageIndex and pageSize; only the
        // time-limit category uses a GET with paging in the query string.
        if (FAST_SHOP.equals(shopType)) {
            Map map = new HashMap();
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("pageIndex", pageIndex);
            map.put("pageSize", pageSize);
            switch (type) {
                case NEW_SHOPPING_DISCOUNT://新店折扣
                    OkhttpHelper.getInstance().postString(type, "http://api.shop.example:92/localQuickPurchase/shopMongo/findNewShop", new Gson().toJson(map), handler);
                    break;
                case HOT_SHOP:             //热门
                    OkhttpHelper.getInstance().postString(type, "http://api.shop.example:92/localQuickPurchase/shopMongo/findHotShop", new Gson().toJson(map), handler);
                    break;
                case TIME_LIMIT_DISCOUNT://时令折扣
                    String urlPath = "http://api.shop.example:92/localQuickPurchase/activityMongo/findSaleGoods?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
                    OkhttpHelper.getInstance().doGetRequest(type, urlPath, handler);
                    break;
                case BIG_SHOPPING:  //大牌

                    // The big-shop body also carries the user's mobile when logged in, plus a
                    // fixed dealGroupId of 0.
                    if (LoginUtil.getIsLogin()) {
                        map.put("userName", LoginUtil.getMobile(mContext));
                    }
                    map.put("dealGroupId", 0);
                    OkhttpHelper.getInstance().postString(type, "http://api.shop.example:92/localQuickPurchase/shopMongo/findBigShop", new Gson().toJson(map), handler);

                    break;
                case FAMOUS_SHOPPING:  //名品
                    // Uses the same endpoint as HOT_SHOP; the two replies are told apart only by
                    // the request type.
                    OkhttpHelper.getInstance().postString(type, "http://api.shop.example:92/localQuickPurchase/shopMongo/findHotShop", new Gson().toJson(map), handler);
                    break;

                case FEATURE_SHOPPING://特色馆
                    OkhttpHelper.getInstance().postString(type, "http://api.shop.example:92/localQuickPurchase/shopMongo/findFeatureShop", new Gson().toJson(map), handler);
                    break;
            }
        } else if (CATE.equals(shopType)) {
            String url = "";
            switch (type) {
                case NEW_SHOPPING_DISCOUNT:
                    url = "http://food.shop.example:5201/services/ToGoActivity/selectNewsPrevile/" + lat + "/" + lng + "/" + pageIndex + "/" + pageSize;
                    break;
                case TIME_LIMIT_DISCOUNT:
                    url = "http://food.shop.example:5201/services/ToGoActivity/getTimeDiscount/" + lat + "/" + lng + "/" + pageIndex + "/" + pageSize;
                    break;
                case HOT_SHOP:
                    url = "http://food.shop.example:5201/services/ToGoActivity/getHotStore/" + lat + "/" + lng + "/" + pageIndex + "/" + pageSize;
                    break;
                default:
                    url = "" + lat + "/" + lng + "/" + pageIndex + "/" + pageSize;
                    break;
            }
            OkhttpHelper.getInstance().doGetRequest(type, url, handler);
        }
    }

    @Override
    protected void initData() {
        // On the first load isRefresh is false and isFirst is true, so the dialog shows and the
        // adapter is not cleared.
        requestData(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    /**
     * On KitKat and later, adds the translucent-status flag to the window's existing flags; only
     * below Lollipop does the root also fit system windows and stop clipping to padding, keeping
     * content out from under the status bar there.
     */
    private void setTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ll_shopping_list_root_view.setFitsSystemWindows(true);
                ll_shopping_list_root_view.setClipToPadding(false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    @Override
    public void onRefreshing() {
        mNewShoppingDiscountBeanList.clear();
        mTimeLimitDiscountBeanList.clear();
        isFirst = false;
        isRefresh = true;
        recyclerrefreshlayout.setOnLoading(true);
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        isFirst = false;
        recyclerrefreshlayout.setCanLoadMore(true);
        mShoppingListAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 2, true);
        requestData(1);
    }

    /**
     * 异常布局点击回调
     */
    @Override
    public void OnClickListener() {
        requestData(0);
    }


    @Override
    public void onClickItemListener(int tag, int position) {

        if (shopType.equals(FAST_SHOP)) {
            switch (tag) {
                case 0://新店优惠
                case HOT_SHOP://热销店铺
                case FAMOUS_SHOPPING://名品折扣
                case BIG_SHOPPING://大牌专卖
                case FEATURE_SHOPPING://特色馆

                    // Kept for onActivityResult; request code 101 ties the returned result to this
                    // row.
                    mPosition = position;
                    Intent newShopDiscountIntent = new Intent(mContext, CommodityDetailsActivity.class);
                    int seq = mNewShoppingDiscountBeanList.get(position).seq;

                    if (ValidateUtils.isValidate(isFrom) && "BH".equals(isFrom)) {
                        newShopDiscountIntent.putExtra("isFrom", "BH");
                    }
                    newShopDiscountIntent.putExtra("seq", seq);
                    startActivityForResult(newShopDiscountIntent, 101);
                    break;

                case TIME_LIMIT_DISCOUNT:  //跳转到商品详情
                    Intent intent = new Intent(mContext, FastShopShopDeatilsActivity.class);
                    if (ValidateUtils.isValidate(isFrom) && "BH".equals(isFrom))
                        intent.putExtra("isFrom", "BH");

                    intent.putExtra("goodsId", mTimeLimitDiscountBeanList.get(position).good.goodsId);
                    // seq is sent as a String here, while the new-shop path sends it as an int.
                    intent.putExtra("mSeq", mTimeLimitDiscountBeanList.get(position).good.seq + "");
                    startActivity(intent);
                    break;

            }
        } else {

            // Every non-FAST_SHOP tap, CATE included, opens the food store details with the user's
            // location, a store id and a goods id.
            Intent mIntent = new Intent(mContext, CateShopsDetailsActivity.class);
            switch (tag) {
                case 0:
                    storeID = ((NewShopDataBean) mShoppingListAdapter.getItem(position)).getStoreID();
                    break;
                case 1:
                    // Only the discount row supplies a goods id.
                    DisCountDataBean disCountDataBean = (DisCountDataBean) mShoppingListAdapter.getItem(position);
                    storeID = disCountDataBean.getStoreID();
                    goodsId = disCountDataBean.getGoods_id();
                    break;
                case 2:
                    NewShopDataBean newShopDataBean = (NewShopDataBean) mShoppingListAdapter.getItem(position);
                    storeID = newShopDataBean.getStoreID();
                    break;
            }

            mIntent.putExtra("userLng", lng);
            mIntent.putExtra("userLat", lat);

            mIntent.putExtra("StoreID", storeID);
            mIntent.putExtra("goodsId", goodsId);

            startActivity(mIntent);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 101 with RESULT_OK is handled; att is applied to the remembered row only
        // when collection comes back true, and then the whole list is redrawn.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            int att = data.getIntExtra("att", -1);
            boolean collection = data.getBooleanExtra("collection", false);
            if (collection) {
                mNewShoppingDiscountBeanList.get(mPosition).att = att;
                mShoppingListAdapter.notifyDataSetChanged();
            }
        }
    }
}
