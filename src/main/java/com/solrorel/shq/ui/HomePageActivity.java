/*
 * Shows a home screen whose single RecyclerView holds a header (address, category shortcuts and an
 * image carousel) and one section listing either nearby shops or suggested goods, loaded page by
 * page from remote endpoints. initView wires the adapter and refresh layout and reads the stored
 * location and login phone, then initData seeds the section bean and sends the list request chosen
 * by the static DataType together with the carousel request. All three POSTs answer through
 * mHandler, tagged with request type 0, 1 or 2. The callback parses the JSON, appends rows, hands
 * the page to the section bean and redraws one adapter item. Pull-to-refresh, load-more, tab
 * clicks and a picked address reset or advance pageIndex before requesting again.
 */
package com.solrorel.shq.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.HomePageAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.GuessYouLikeGoodsBean;
import com.solrorel.shq.bean.HomePageTypeBean;
import com.solrorel.shq.bean.RotationChartBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.fastshopping.NearbyShopBean;
import com.solrorel.shq.bean.fastshopping.NearbyShopRoot;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.dialog.MyDialog;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.my.OrderingSystemActivity;
import com.solrorel.shq.ui.activity.runningerrands.REQFristSelectActivity;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's header factory, the refresh layout's listener and the section's click
 * listener, so the adapter and the refresh layout call back into the methods below.
 */
public class HomePageActivity extends BaseActivity implements BaseRecyclerAdapter.OnLoadingHeaderCallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener, HomePageAdapter.HomePageHeaderListener   {

    RecyclerView recyclerview;
    FloatingActionButton btnTop;
    RecyclerRefreshLayout rrlRefreshFastShopHome;
    private String addressName;
    private String lat;
    private String lng;
    private String mobile;
    /**
     * The page number is 1-based and is sent to both list endpoints. Refresh, tab click and
     * address change reset it to 1, and onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page length and also used as the threshold below which an empty answer is shown
     * as no more data.
     */
    private int pageSize = 10;
    /**
     * These lists accumulate rows across pages and are cleared on every reset. onItemListener maps
     * a clicked position into them, so their order must match the rows the adapter shows.
     */
    private List<NearbyShopBean> mNearbyShopBeanList = new ArrayList<>();
    private List<GuessYouLikeGoodsBean.DataBean> mGuessYouLikeBeen = new ArrayList<>();
    /**
     * Holds a single bean because the loop in initData runs once. Every get(0) below depends on
     * initData having run first.
     */
    private List<HomePageTypeBean> mFastShopHomeTypeBeen = new ArrayList<>();
    private HomePageAdapter mHomePageAdapter;
    /**
     * Created on the first download prompt and reused for later ones.
     */
    MyDialog dialogs1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    private TextView tv_address;
    private XBanner xBanner;
    /**
     * Holds the last carousel answer whose code was "200" or later failed. onBindHeaderHolder
     * reads it whenever the header is redrawn.
     */
    private RotationChartBean rotationChartBean;
    /**
     * Starts empty, so until a carousel answer arrives the header shows the static placeholder
     * image.
     */
    private List<RotationChartBean.ResultBean.ListBean.ListBannerBean> listBanner = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    requestNearbyShop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * One listener instance is shared by every header view, and it dispatches on the clicked
     * view's id.
     */
    MyItemListener myItemListener = new MyItemListener();

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(HomePageActivity.this, LinearLayoutManager.VERTICAL, false);
        mHomePageAdapter = new HomePageAdapter(mContext);
        // The adapter asks this activity to build and bind the header, and it reports section
        // clicks back through onClickItemListener and onItemListener.
        mHomePageAdapter.setOnLoadingHeaderCallBack(this);
        mHomePageAdapter.setItemOnClickListener(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mHomePageAdapter);
        // Shows the spinner at once. The first answer's onComplete stops it.
        rrlRefreshFastShopHome.setRefreshing(true);
        lat = "" + LocationDataUtil.getLatitude(mContext);
        // With no saved LocationData, location lookup is started and the coordinates are read back
        // from LocationDataUtil. Otherwise the saved values are used. The numbers become strings
        // through "" + value, so 22.5 is sent as "22.5".
        if (SharedPreferencesHelper.load(mContext, LocationData.class) == null) {
            LocationUtil.start(HomePageActivity.this);
            lat = "" + LocationDataUtil.getLatitude(mContext);
            lng = "" + LocationDataUtil.getLongitude(mContext);
            // A blank saved place name falls back to the address string, and the result becomes
            // the header's address text and the shop request's address.
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(mContext))){
                addressName = LocationDataUtil.getAddrStr(mContext);
            }else {
                addressName = LocationDataUtil.getAddressName(mContext);
            }
        } else {
            lng = "" + LocationDataUtil.getLongitude(mContext);
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(mContext))){
                addressName = LocationDataUtil.getAddrStr(mContext);
            }else {
                addressName = LocationDataUtil.getAddressName(mContext);
            }
        }
        if (LoginUtil.getIsLogin()) {
            mobile = LoginUtil.getMobile(mContext);
        }
        // Not logged in leaves mobile null, so it is replaced with an empty string and both list
        // requests send userName as "".
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }

        rrlRefreshFastShopHome.setRefreshing(true);
        // The listener is registered only after the adapter, location and phone are set, since its
        // callbacks send requests that use them.
        rrlRefreshFastShopHome.setSuperRefreshLayoutListener(this);
    }

    @Override
    protected void initData() {
        // The title and type arrays are read in parallel. Only index 0 is used, so both resource
        // arrays need at least one element or this throws.
        String[] strLiftCircleTitleArray = mContext.getResources().getStringArray(R.array.fast_shop_home_title);
        int [] liftCircleTypeArray = mContext.getResources().getIntArray(R.array.fast_shop_home_type);
        for (int i = 0; i < 1; i++) {
            HomePageTypeBean bean = new HomePageTypeBean();
            bean.setTitle(strLiftCircleTitleArray[i]);
            bean.setType(liftCircleTypeArray[i]);
            bean.setFlag(false);
            // The flag is false and the cut-line flag is true for the single section. How they
            // affect drawing is decided by the adapter.
            bean.setCutlineflag(true);
            mFastShopHomeTypeBeen.add(bean);
        }
        mHomePageAdapter.addAll(mFastShopHomeTypeBeen);
        // DataType 1 requests nearby shops and 2 requests suggested goods. Any other value sends
        // no list request, and the section stays empty.
        switch (DataType){
            case 1:
                requestNearbyShop();
                break;
            case 2 :
                setGuessYouLikeTt();
                break;
        }
        // The carousel is requested on every start, whichever list is shown.
        setRotationChart();
    }

    /**
     * 轮播图
     */
    private void setRotationChart() {
        // recTime is the device's local time in "yyyy-MM-dd HH:mm:ss" form and travels in the
        // request envelope.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String recTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Map<String, Object> map = new HashMap<>();
        map.put("code", "10002");
        map.put("deviceType", "ANDROID");
        Map<String, Object> requestData = new HashMap<>();
        // limit goes as the string "10" while page goes as the integer 1, because Gson keeps each
        // map value's own type in the JSON.
        requestData.put("limit", "10");
        requestData.put("page", 1);
        map.put("requestData", requestData);
        map.put("recTime", recTime);
        map.put("source", "104");
        // Request type 2 routes the answer to the carousel branch of mHandler's success callback.
        OkhttpHelper.getInstance().postString(2, "http://oc.lifecircle.example/api/lifeHomeModule", new Gson().toJson(map), mHandler);
    }

    /**
     * 猜你喜欢
     */
    private void setGuessYouLikeTt() {
        Map<String,Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("userName", mobile);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // Request type 0 routes the answer to the suggestions branch. The page sent is the current
        // pageIndex with pageSize rows.
        OkhttpHelper.getInstance().postString(0, "http://nbhs2.lifecircle.example:92/localQuickPurchase/goodsMongo/getLikeGoodsList", new Gson().toJson(map), mHandler);
    }

    /**
     * 获取附近闪惠商店列表
     */
    private void requestNearbyShop() {
        // Checked again here because this request can run without initView's check, for example
        // from a deferred refresh.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        Map<String,Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", addressName);
        // dealGroupId is fixed at 0 for this screen.
        map.put("dealGroupId", 0);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("userName",mobile);
        // Request type 1 routes the answer to the nearby-shop branch.
        OkhttpHelper.getInstance().postString(1, "http://nbhs2.lifecircle.example:92/localQuickPurchase/shopMongo/findBroundShop", new Gson().toJson(map), mHandler);
    }

    /**
     * Static, so the value outlives one instance of this activity and is shared by all of them.
     * Inside this class it is only ever set back to 1, in onActivityResult and onDestroy.
     */
    public static int DataType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it sees the content view that BaseActivity sets
        // from getLayoutId.
        ButterKnife.bind(this);
    }


    @Override
    public void onRefreshing() {
        // Marking the section as refreshing tells the adapter that the next page replaces the
        // shown rows instead of appending to them.
        mFastShopHomeTypeBeen.get(0).setRefreshing(true);
        pageIndex = 1;
        rrlRefreshFastShopHome.setRefreshing(true);
        rrlRefreshFastShopHome.setOnLoading(true);
        // Clearing both lists keeps clicked positions aligned with the page-1 rows that will
        // arrive.
        mNearbyShopBeanList.clear();
        mGuessYouLikeBeen.clear();
        // A pull refresh reloads the carousel too. Tab clicks and address changes do not.
        setRotationChart();
        // The request is queued on mHandler with zero delay, so it is sent after this refresh
        // callback returns, not inside it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (DataType){
                    case 1:
                        requestNearbyShop();
                        break;
                    case 2 :
                        setGuessYouLikeTt();
                        break;
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        // Marks the next page as an append, not a replacement.
        mFastShopHomeTypeBeen.get(0).setRefreshing(false);
        // The page number moves up by one, for example from 1 to 2, so the next request asks for
        // the second block of pageSize rows.
        pageIndex ++;
        // While a pull refresh is still running the footer stays hidden. Otherwise it shows the
        // loading state until the answer arrives.
        mHomePageAdapter.setState(rrlRefreshFastShopHome.isRefreshing() ? BaseRecyclerAdapter.STATE_HIDE : BaseRecyclerAdapter.STATE_LOADING, true);
        rrlRefreshFastShopHome.setCanLoadMore(true);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (DataType){
                    case 1:
                        requestNearbyShop();
                        break;
                    case 2 :
                        setGuessYouLikeTt();
                        break;
                }
            }
        }, 0);
    }

    @Override
    public void onClickItemListener(int type) {
        // Does the same reset as onRefreshing but uses the clicked type directly and does not
        // reload the carousel. A type other than 1 or 2 clears the lists and sends nothing.
        mFastShopHomeTypeBeen.get(0).setRefreshing(true);
        pageIndex = 1;
        rrlRefreshFastShopHome.setRefreshing(true);
        rrlRefreshFastShopHome.setOnLoading(true);
        mNearbyShopBeanList.clear();
        mGuessYouLikeBeen.clear();
        switch (type){
            case 1:
                requestNearbyShop();
                break;
            case 2 :
                setGuessYouLikeTt();
                break;
        }
    }

    @Override
    public void onItemListener(int type, int position) {
        // A refresh or a tab change empties the lists before its answer redraws the rows, so a row
        // still shown may lie past them.
        if (position >= (type == 1 ? mNearbyShopBeanList : mGuessYouLikeBeen).size()) {
            return;
        }
        // Both types open the same details screen with the same "isFrom" tag. Shop rows take seq
        // from the bean field, and suggested goods take it from their nested shop.
        switch (type) {
            case 1:
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                int seq = mNearbyShopBeanList.get(position).seq;
                intent.putExtra("isFrom", "BH");
                intent.putExtra("seq", seq);
                // onActivityResult acts only on request code 100, so a result returned under 101
                // changes nothing here.
                startActivityForResult(intent, 101);
                break;
            case 2:
                Intent intent1 = new Intent(mContext, CommodityDetailsActivity.class);
                int seq1 = mGuessYouLikeBeen.get(position).getShop().getSeq();
                intent1.putExtra("isFrom","BH");
                intent1.putExtra("seq",seq1);
                startActivityForResult(intent1, 101);
                break;
        }
    }


    /**
     * Routes header clicks by view id. An id with no case does nothing.
     */
    class MyItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_return:
                    finish();
                    break;
                case R.id.rl_search:
                    startActivity(new Intent(mContext, SearchMainActivity.class));
                    break;
                case R.id.tv_departmentStore:
                    UIHelper.goHomeTypeO(mContext, 2);
                    break;
                case R.id.tv_Restaurant:
                    // The restaurant screen needs a login. Without one the login screen opens
                    // instead.
                    if (LoginUtil.getIsLogin()) {
                        mContext.startActivity(new Intent(mContext, RestaurantActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    break;
                case R.id.tv_entertainment:
                    mContext.startActivity(new Intent(mContext, AmusementIndexActivity.class));
                    break;
                case R.id.tv_lifeService:
                    // These three shortcuts only show a not-yet-open notice.
                    ToastUtils.makeText(mContext, "暂未开放，敬请期待");
                    break;
                case R.id.tv_localHuimeng:
                    ToastUtils.makeText(mContext, "暂未开放，敬请期待");
                    break;
                case R.id.tv_other:
                    ToastUtils.makeText(mContext, "暂未开放，敬请期待");
                    break;
            }
        }
    }

    /**
     * The requestType passed to each callback is the tag given to postString: 0 is suggestions, 1
     * is nearby shops and 2 is the carousel.
     */
    ResponseHandler mHandler = new ResponseHandler(
            new CallBack() {
                @Override
                public void onOkhttpFail(int requestType, String json) {
                    // A network failure stops the spinner and toasts. pageIndex stays where it is,
                    // so a load-more that failed leaves the page number already advanced.
                    if(rrlRefreshFastShopHome != null){
                        rrlRefreshFastShopHome.onComplete();
                    }
                    ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");
                }

                @Override
                public void onExecuteFail(int requestType, String message) {
                    try {
                        if(rrlRefreshFastShopHome != null){
                            rrlRefreshFastShopHome.onComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExecuteSSuccess(int requestType, final String json) {
                    try {
                        // Every successful answer, the carousel's included, stops the spinner and
                        // re-enables load-more before parsing. A parse error caught below
                        // therefore still ends the spinner.
                        rrlRefreshFastShopHome.setCanLoadMore(true);
                        rrlRefreshFastShopHome.onComplete();
                        final Gson gson = new Gson();
                        if (requestType == 0) {
                            GuessYouLikeGoodsBean goodsBean = gson.fromJson(json, GuessYouLikeGoodsBean.class);
                            if (goodsBean != null) {
                                if(goodsBean.getCode() == 200){
                                    List<GuessYouLikeGoodsBean.DataBean> dataBeen = goodsBean.getData();
                                    // A non-empty page is appended to the accumulated list, but
                                    // the section bean receives only this page. Position 1 is
                                    // redrawn because position 0 is the header.
                                    if (dataBeen != null && dataBeen.size() > 0) {
                                        mGuessYouLikeBeen.addAll(dataBeen);
                                        LogUtils.e("FastShopHomePageFragmen", "猜你喜欢===" + json);
                                        mFastShopHomeTypeBeen.get(0).setGuessYouLikeBeen(dataBeen);
                                        mHomePageAdapter.updateItem(1);
                                    } else {
                                        // This branch runs only for a null or empty page, and 0 is
                                        // less than pageSize (10), so the footer is set to no-more
                                        // data.
                                        mHomePageAdapter.setState(dataBeen == null || dataBeen.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING,true);
                                        // An empty first page also clears the section's rows, so
                                        // results from before the reset do not stay on screen.
                                        if (pageIndex == 1) {
                                            mFastShopHomeTypeBeen.get(0).setGuessYouLikeBeen(null);
                                            mHomePageAdapter.updateItem(1);
                                        }
                                    }
                                }else{
                                    ToastUtils.makeText(mContext, "暂无数据");
                                }
                            } else {
                                ToastUtils.makeText(mContext, "暂无数据");
                            }
                        } else if (requestType == 1) {
                            LogUtils.e("FastShopHomePageFragmen", "发现好店===" + json);
                            // Follows the same steps as the suggestions branch, using
                            // NearbyShopRoot's public code and data fields instead of getters.
                            NearbyShopRoot nearbyShopRoot = gson.fromJson(json, NearbyShopRoot.class);
                            if (nearbyShopRoot != null) {
                                if(nearbyShopRoot.code == 200) {
                                    List<NearbyShopBean> dataBean = nearbyShopRoot.data;
                                    if (dataBean != null && dataBean.size() > 0) {
                                        mNearbyShopBeanList.addAll(dataBean);
                                        LogUtils.e("mNearbyShopBeanList", "发现好店===" + json);
                                        mFastShopHomeTypeBeen.get(0).setNearbyShopBean(dataBean);
                                        mHomePageAdapter.updateItem(1);
                                    } else {
                                        mHomePageAdapter.setState(dataBean == null || dataBean.size() < pageSize ? BaseRecyclerAdapter.STATE_NO_MORE : BaseRecyclerAdapter.STATE_LOADING, true);
                                        if (pageIndex == 1) {
                                            mFastShopHomeTypeBeen.get(0).setNearbyShopBean(null);
                                            mHomePageAdapter.updateItem(1);
                                        }
                                    }
                                }else{
                                    ToastUtils.makeText(mContext, "暂无数据");
                                }
                            } else {
                                ToastUtils.makeText(mContext, "暂无数据");
                            }
                        }else if(requestType == 2){//轮播图
                            LogUtils.e("轮播图", "轮播图===" + json);
                            // The bean is stored before the code check, so a non-"200" answer
                            // still replaces the previous one. Only a "200" answer redraws the
                            // header at position 0, which rebinds it from this bean.
                            rotationChartBean = gson.fromJson(json, RotationChartBean.class);
                            if(rotationChartBean != null){
                                // A null code throws here, and the catch below turns that into the
                                // no-data toast.
                                if(rotationChartBean.getCode().equals("200")){
                                    mHomePageAdapter.updateItem(0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.makeText(mContext, "暂无数据");
                    }
                }

                @Override
                public void onDownloading(int progress) {

                }
            });

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_header, parent, false);
        return new RecyclerViewHolder(view);

    }

    /**
     * Runs on each header rebind, for example after updateItem(0). Listeners and the address text
     * are set again, and tv_address is kept so onActivityResult can update it later.
     */
    @Override
    public void onBindHeaderHolder(final RecyclerView.ViewHolder holder, int position) {
        final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        recyclerViewHolder.get(R.id.iv_return).setOnClickListener(myItemListener);
        tv_address = recyclerViewHolder.getTextView(R.id.tv_address);
        tv_address.setOnClickListener(myItemListener);
        tv_address.setText(addressName);
        recyclerViewHolder.get(R.id.rl_search).setOnClickListener(myItemListener);

        recyclerViewHolder.get(R.id.tv_departmentStore).setOnClickListener(myItemListener);
        recyclerViewHolder.get(R.id.tv_Restaurant).setOnClickListener(myItemListener);
        recyclerViewHolder.get(R.id.tv_entertainment).setOnClickListener(myItemListener);
        recyclerViewHolder.get(R.id.tv_lifeService).setOnClickListener(myItemListener);
        recyclerViewHolder.get(R.id.tv_localHuimeng).setOnClickListener(myItemListener);
        recyclerViewHolder.get(R.id.tv_other).setOnClickListener(myItemListener);


        xBanner = (XBanner) recyclerViewHolder.get(R.id.xBanner);
        //实现圆角效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            xBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                }
            });
        }
        // Banners come from the first entry of the result list. An empty result list keeps the
        // banners from the earlier answer, and a null result or list throws.
        if (rotationChartBean != null) {
            if (rotationChartBean.getResult().getList().size() > 0) {
                listBanner = rotationChartBean.getResult().getList().get(0).getListBanner();
            }
        }

        if (listBanner.size() > 0) {
            // Auto-play runs only with two or more banners, so a single banner stays still.
            xBanner.setAutoPlayAble(listBanner.size() > 1);
            xBanner.setIsClipChildrenMode(false);
            //设置小圆点是否显示
            xBanner.setPointsIsVisible(true);
            //添加广告数据
            xBanner.setBannerData(listBanner);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Glide loads each banner's image URL into the view the carousel gives for
                    // that position.
                    Glide.with(mContext).load(listBanner.get(position).getImgUrl()).into((ImageView) view);
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    String imgTarget = listBanner.get(position).getImgTarget();
                    String imgTitle = listBanner.get(position).getImgTitle();
                    // A banner without a title opens its target in the in-app web screen, unless
                    // the target is empty or contains "#". A banner with a title goes to
                    // setIntent.
                    if (TextUtils.isEmpty(imgTitle)) {
                        if (!TextUtils.isEmpty(imgTarget)) {
                            if (!imgTarget.contains("#")) {
                                Intent intent = new Intent(mContext, BaseWebActivity.class);
                                intent.putExtra("url", imgTarget);
                                startActivity(intent);
                            }
                        }
                    } else {
                        setIntent(imgTitle, imgTarget);
                    }
                }
            });
        } else {
            // With no banners the carousel shows a bundled placeholder image instead.
            xBanner.setBackgroundResource(R.mipmap.sy_rotation_chart);
        }
    }

    private void getSearchInfo() {
        if (handler != null) handler.post(searchRunnable);
    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * 轮播图跳到其他app
     *
     * @param imgTitle  APP名字
     * @param imgTarget URL
     */
    private void setIntent(String imgTitle, String imgTarget) {
        // The title is checked for fixed substrings in this order and the first match wins. A
        // title matching none of them does nothing, and one branch opens this activity again as a
        // new screen.
        if (imgTitle.contains("爱之家")) {//爱之家
            setIntentAZJ(imgTarget); //AZJ
        } else if (imgTitle.contains("生活圈")) {
            mContext.startActivity(new Intent(mContext, HomePageActivity.class));// 生活圈
        } else if (imgTitle.contains("百业惠盟")) {//百业惠盟
            setIntentBY(); // 百业惠盟
        } else if (imgTitle.contains("批发网")) {//批发网订单系统
            setIntentPF();
        } else if(imgTitle.contains("爱跑腿")){
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if(imgTitle.contains("爱运货")){
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if(imgTitle.contains("大讲堂")){
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if(imgTitle.contains("我要加盟")){
            setIntentJM();
        }
    }


    /**
     * 跳去爱之家
     */
    private void setIntentAZJ(String imgTarget) {
        // Looks up another app's launch intent by package name. When the app is installed, a
        // non-empty target without "#" is passed to it as the "shqImgTarget" extra.
        try {
            PackageManager pm = mContext.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage("com.huaxiang.fenxiao");
            if (intent != null) {
                if (!TextUtils.isEmpty(imgTarget)) {
                    if (!imgTarget.contains("#")) {
                        intent.putExtra("shqImgTarget", imgTarget);
                    }
                }
                mContext.startActivity(intent);
            } else {
                Intent downloadAzj = new Intent();
                downloadAzj.setAction(Intent.ACTION_VIEW);
                downloadAzj.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.fenxiao"));
                mContext.startActivity(downloadAzj);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 跳去百业惠盟
     */
    private void setIntentBY() {
        try {
            PackageManager pm = mContext.getPackageManager();
            // Launches another app in the same way. When it is not installed, a download prompt
            // dialog appears instead of opening a store page directly.
            Intent intent = pm.getLaunchIntentForPackage("com.huaxiang.byhm");
            if (intent != null) {
                if (LoginUtil.getIsLogin()) {
                    if (LoginUtil.getUserId(mContext) != null) {
                        User user = PasswordHelp.readPassword(mContext);
                        intent.putExtra("mobile", user.getUsername());
                        intent.putExtra("password", user.getPassword());
                    }
                }
                mContext.startActivity(intent);
            } else {
                setDeleteDailog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳去批发网订单系统
     */
    private void setIntentPF() {
        mContext.startActivity(new Intent(mContext, OrderingSystemActivity.class));
    }

    /**
     * 跳去跑腿，未登录则跳去登录
     */
    private void setIntentAPT() {
        if (LoginUtil.getIsLogin()) {
            Intent intent = new Intent(mContext, REQFristSelectActivity.class);
            mContext.startActivity(intent);
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 跳去加盟界面
     */
    private void setIntentJM() {
        mContext.startActivity(new Intent(mContext, JoinInvestmentActivity.class));
    }

    /**
     * 跳去大讲堂
     */
    private void setIntentDJT() {
        startActivity(new Intent(mContext, AuditoriumListActivity.class));
    }

    /**
     * 百业惠盟未安装时提示下载
     */
    private void setDeleteDailog() {
        // The dialog instance is reused, but the content view is inflated again on each call and
        // its two buttons get new listeners.
        if (dialogs1 == null) {
            dialogs1 = new MyDialog(mContext);
        }
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.dialog_tishi_layout, null, false);
        view2.findViewById(R.id.tv_go_to_xiazai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the other app's store page and then closes the prompt.
                Intent downloadAzj = new Intent();
                downloadAzj.setAction(Intent.ACTION_VIEW);
                downloadAzj.setData(Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.byhm"));
                mContext.startActivity(downloadAzj);
                dialogs1.dismiss();
            }
        });
        view2.findViewById(R.id.tv_closs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs1.dismiss();
            }
        });
        dialogs1.setContentView(view2);
        dialogs1.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK carries a picked place. Missing coordinates default to
        // -1.0, which is sent as "-1.0" and parsed back for saving.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            addressName = data.getStringExtra("name");
            lat = "" + data.getDoubleExtra("latitude", -1.0);
            lng = "" + data.getDoubleExtra("longitude", -1.0);
            tv_address.setText(addressName);
            LocationData locationData = new LocationData();
            locationData.setName(addressName);
            locationData.setLatitude(Double.valueOf(lat));
            locationData.setLongitude(Double.valueOf(lng));
            locationData.setProvince(data.getStringExtra("province"));
            locationData.setCity(data.getStringExtra("city"));
            locationData.setAddrStr(data.getStringExtra("address"));
            locationData.setDistrict(data.getStringExtra("district"));
            locationData.setStreet(data.getStringExtra("street"));
            locationData.setStreetNumber(data.getStringExtra("streetNo"));
            // Saving the location makes the next initView take the saved-location branch instead
            // of starting location lookup.
            SharedPreferencesHelper.save(mContext, locationData);

            // A new address always switches the list back to nearby shops, starting again from
            // page 1 with both lists cleared.
            DataType = 1;

            mFastShopHomeTypeBeen.get(0).setRefreshing(true);
            pageIndex = 1;
            rrlRefreshFastShopHome.setOnLoading(true);
            mNearbyShopBeanList.clear();
            mGuessYouLikeBeen.clear();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (DataType) {
                        case 1:
                            requestNearbyShop();
                            break;
                        case 2:
                            setGuessYouLikeTt();
                            break;
                    }
                }
            }, 0);
        }
    }


    @Override
    public void onDestroy() {
        // Pending callbacks and messages are removed so that a queued request or answer does not
        // run after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Resetting the static DataType means the next instance of this activity starts on nearby
        // shops.
        DataType = 1;
        super.onDestroy();
    }

}
