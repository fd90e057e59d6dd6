/*
 * Builds a scrolling food-browsing home screen. A RecyclerView adapter shows a keyword header, a
 * banner carousel and sections described by beans read from resource arrays. The location comes
 * from saved data or from a fresh LocationUtil fix, and its coordinates go into the URLs of the
 * paged nearby-shop and guess-like requests. Five async requests use this fragment as their
 * callback and are told apart by request id: 0 guess-like, 1 nearby refresh, 2 nearby load-more, 3
 * carousel and 4 keywords. Each success stores its data in fields or homeType entries before
 * calling updateItem, because the adapter's bind callbacks read those fields. An address picked on
 * the map screen (request code 100) is saved and reloads the location-based sections.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateHomeAdapter;
import com.solrorel.shq.adapter.cate.CateHomeKeyWordAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeCarouselDataBean;
import com.solrorel.shq.bean.cate.CateHomeGuessLikeRootBean;
import com.solrorel.shq.bean.cate.CateHomeKeyWordDataBean;
import com.solrorel.shq.bean.cate.CateHomeNearbyDataBean;
import com.solrorel.shq.bean.cate.CateHomeSearchType;
import com.solrorel.shq.bean.cate.CateHomeTypeBean;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.GlideImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Serves as the adapter's header, banner and item-click callback, the refresh layout's listener,
 * the HTTP callback for every request it sends and the location callback, so all results come back
 * into this one object.
 */
public class CateHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack
        , RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OnBannerListener, OnClickHomeShopListener, CateHomeAdapter.OnCateHomeBannerView,
        CallBack, LocationUtil.MapCallBack {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mRecyclerrefreshlayout)
    RecyclerRefreshLayout mRecyclerrefreshlayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.ll_cate_home_search)
    LinearLayout llCateHomeSearch;

    /**
     * One bundle is shared by every navigation, and each handler clears it first so extras from an
     * earlier click never reach the next screen.
     */
    private Bundle bundle = new Bundle();
    private CateHomeAdapter cateHomeAdapter;
    /**
     * Holds one entry per section, built in initData from resource arrays; entries 2 (guess-like)
     * and 3 (nearby) are indexed directly throughout, so the arrays need at least four items.
     */
    private List<CateHomeTypeBean> homeType = new ArrayList<>();
    private Banner mBanner;
    /**
     * Both stay 0.0 until saved or freshly located coordinates arrive, and they are appended as
     * text into the nearby and guess-like URLs.
     */
    private double lng = 0.0, lat = 0.0;
    /**
     * mPage is the next nearby page to request and only advances when a non-empty page arrives;
     * pageSiz is both the page size sent and the threshold used to decide whether more data may
     * exist.
     */
    private int mPage = 1, pageSiz = 5;//页码
    /**
     * Stays null until a carousel response with status 200 arrives; the banner bind does nothing
     * while it is null.
     */
    private List<CateHomeCarouselDataBean> dataBeen;
    /**
     * Stays null until a keyword response with status 200 arrives; the header bind only fills the
     * keyword list when it is set.
     */
    private List<CateHomeKeyWordDataBean> keyWorddata;
    /**
     * Set true by pull-to-refresh and false by load-more; it is only read in a log line.
     */
    private boolean isRefresh = false;
    /**
     * Accumulates nearby pages, and this same list instance is handed to homeType entry 3, so
     * clearing or adding here changes what the adapter shows.
     */
    private List<CateHomeNearbyDataBean> data = new ArrayList<>();
    private CateHomeKeyWordAdapter keyWordAdapter;
    private String addrStr = "";
    private TextView addree;//地址内容
    /**
     * Assigned only when the header is bound; the scroll listener reads its bottom edge.
     */
    private RelativeLayout location_top;//搜索条所在的为labout

    /**
     * 滚动监听RecyclerView顶部搜索条的显示与隐藏
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Relies on the header having been bound before any scroll, since location_top is set
            // in onBindHeaderHolder.
            int searchBar = location_top.getBottom();
            // Returns null once item 0 has scrolled out of the laid-out range, and then the
            // visibility is left as it was.
            View firstVisibleItemView = recyclerView.getLayoutManager().findViewByPosition(0);
            if (firstVisibleItemView != null) {
                //获取当前第一个Item顶部距离父布局顶部有多少距离
                int scrollYHeight = -firstVisibleItemView.getTop();
                // With a bar bottom of 120, an item top of -50 gives 50 and hides the bar, -130
                // gives 130 and shows it, and 0 hides it; a negative value (the item pulled below
                // the top) changes nothing.
                if (scrollYHeight > 0 && scrollYHeight < searchBar) {
                    llCateHomeSearch.setVisibility(View.INVISIBLE);
                } else if (scrollYHeight > 0 && scrollYHeight >= searchBar) {
                    llCateHomeSearch.setVisibility(View.VISIBLE);
                } else if (scrollYHeight == 0) {
                    llCateHomeSearch.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_home;
    }


    @Override
    protected void initView(View view) {

        //sp获取当前用户的定位信息
         if(0!=LocationDataUtil.getLongitude(mContext)){
             lng = LocationDataUtil.getLongitude(mContext);
             lat = LocationDataUtil.getLatitude(mContext);
             if(TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))){
                 addrStr = LocationDataUtil.getAddrStr(getActivity());
             }else {
                 addrStr = LocationDataUtil.getAddressName(getActivity());
             }
         }else{//用户第一次进入APP默认为用户定位地址
             LocationUtil.start(getActivity());
             LocationUtil.setLocationUtil(this);
         }

        mRecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        UIHelper.recyclerRefresh(mRecyclerrefreshlayout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        cateHomeAdapter = new CateHomeAdapter(mContext);
        // The header callback is registered before the adapter is attached, so the first header
        // bind can already call back into this fragment.
        cateHomeAdapter.setOnLoadingHeaderCallBack(this);
        recyclerview.setAdapter(cateHomeAdapter);
        cateHomeAdapter.setItemOnClickListener(this);
        cateHomeAdapter.setOnBindBannerView(this);
        recyclerview.addOnScrollListener(mOnScrollListener);
        // The pinned search bar, shown only after scrolling, uses the same click type 1 as the
        // search box inside the header.
        llCateHomeSearch.setOnClickListener(new MyOnClickListener(1));
        // Load-more stays off until the first nearby response turns it on, so a scroll cannot ask
        // for page 2 before page 1.
        mRecyclerrefreshlayout.setCanLoadMore(false);//禁止滚动加载更多
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    protected void initData() {

        // Titles and types are paired by index, so the type array must be at least as long as the
        // title array.
        String[] titles = mContext.getResources().getStringArray(R.array.cate_home_title);
        int[] type = mContext.getResources().getIntArray(R.array.cate_home_type);
        for (int i = 0; i < titles.length; i++) {
            CateHomeTypeBean typeBean = new CateHomeTypeBean();
            typeBean.setTitle(titles[i]);
            typeBean.setType(type[i]);
            typeBean.setFlag(false);
            typeBean.setCutlineflag(true);
            homeType.add(typeBean);
        }
        homeType.get(2).setFlag(true);//设置我猜您喜欢为固定条目
        homeType.get(3).setCutlineflag(false);//设置顺风附近条目的分割线去掉
        cateHomeAdapter.addAll(homeType);
        // Shows the spinner now; it is stopped by onComplete when a nearby response or failure
        // comes back.
        mRecyclerrefreshlayout.setRefreshing(true);
        getData(0);//加载数据
    }

    /**
     * what 0 reloads everything from page 1; what 1 only requests the next nearby page.
     */
    private void getData(int what) {
        switch (what) {
            case 0:
                // Resets paging so the refresh request (id 1) asks for page 1 and its success path
                // replaces the list.
                mPage = 1;
                //获取顶部轮播数据
                HttpInfo carouselInfo = new HttpInfo.Builder().setUrl("http://cy.catering.example:5201/services/slideService/slides")
                        .setRequestId(3).setRequestTag(this).setRequesParamsType(RequestType.GET_URL).build();
                // The requests run at the same time and may finish in any order; each result is
                // handled on its own by request id.
                OkHttpUtil.Builder().build().doAsync(carouselInfo, this);

                //获取搜索关键字
                HttpInfo keyWordInfot = new HttpInfo.Builder().setUrl("http://cy.catering.example:5205/services/search/toKeyword")
                        .setRequestId(4).setRequestTag(this).setRequesParamsType(RequestType.GET_URL).build();
                OkHttpUtil.Builder().build().doAsync(keyWordInfot, this);
                getNGData(1);//加载顺风附近数据
                getGuesslike();//获取猜你喜欢数据
                break;
            case 1:
                getNGData(2);//加载顺风附近数据
                break;
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        // A parse error or a null bean is caught and printed, leaving that section unchanged; for
        // ids 1 and 2 the spinner has already been stopped before parsing.
        try {
            String retDetail = info.getRetDetail();
            Gson gson = info.myGson();
            int requestId = info.getRequestId();
            switch (requestId) {
                case 0://猜您喜欢
                    CateHomeGuessLikeRootBean bean = gson.fromJson(retDetail, CateHomeGuessLikeRootBean.class);
                    // Only status 200 with a non-empty list fills the section; an empty list or
                    // any other status sets it to null.
                    if (bean.getStatus() == 200) {
                        List<CateHomeGuessLikeRootBean.DataBean> guessLike = bean.getData();
                        if (null == guessLike || guessLike.size() == 0) {
                            homeType.get(2).setHomeGuessLikeDataBeen(null);
                        } else {
                            // Kept so that guess-like clicks can look up the item by position; it
                            // is not cleared on an empty or failed response.
                            dataList = guessLike;
                            homeType.get(2).setHomeGuessLikeDataBeen(dataList);
                        }
                    } else {
                        homeType.get(2).setHomeGuessLikeDataBeen(null);
                    }
                    cateHomeAdapter.updateItem(3);
                    break;
                case 1://顺风周边（刷新）
                case 2://顺风周边（加载更多）
                    // Stops the spinner and re-enables load-more before parsing, so a bad body
                    // cannot leave the list stuck in the loading state.
                    mRecyclerrefreshlayout.onComplete();
                    mRecyclerrefreshlayout.setCanLoadMore(true);
                    CateHomeNearbyDataBean nearbydata = gson.fromJson(retDetail, CateHomeNearbyDataBean.class);
                    List<CateHomeNearbyDataBean> nearby = null;
                    if (nearbydata.getStatus() == 200) {
                        nearby = nearbydata.getData();
                        if (nearby != null && nearby.size() != 0) {
                            // The page only advances on a non-empty page: if page 1 returns 5
                            // shops, mPage becomes 2, while an empty page leaves it unchanged for
                            // a retry.
                            ++mPage;
                            // A refresh replaces the list and a load-more appends to it, with the
                            // refreshing flag on entry 3 telling the adapter which case happened.
                            if (requestId == 1) {
                                data.clear();
                                homeType.get(3).setRefreshing(true);
                            } else {
                                homeType.get(3).setRefreshing(false);
                            }
                            data.addAll(nearby);
                            homeType.get(3).setHomeNearbyDataBeen(data);
                        } else if (requestId == 1) {
                            data.clear();
                            homeType.get(3).setRefreshing(true);
                            homeType.get(3).setHomeNearbyDataBeen(data);
                        }
                    } else {
                        // A non-200 refresh sets the section to null, while a non-200 load-more
                        // leaves the existing pages in place.
                        if (requestId == 1) {
                            homeType.get(3).setRefreshing(true);
                            homeType.get(3).setHomeNearbyDataBeen(null);
                        }
                    }
                    cateHomeAdapter.updateItem(4);
                    //nearby.size()>=pageSiz 说明还有数据
                    cateHomeAdapter.setState(nearby != null && nearby.size() >= pageSiz ? 8 : 1, true);
                    break;
                case 3://轮播数据
                    CateHomeCarouselDataBean carouselDataBean = gson.fromJson(retDetail, CateHomeCarouselDataBean.class);
                    if (carouselDataBean.getStatus() == 200) {
                        // A non-200 status keeps any earlier carousel data, but the banner is
                        // redrawn either way.
                        dataBeen = carouselDataBean.getData();
                    }
                    cateHomeAdapter.updateItem(1);
                    break;
                case 4://搜索关键字
                    CateHomeKeyWordDataBean keyWordDataBean = gson.fromJson(retDetail, CateHomeKeyWordDataBean.class);
                    if (keyWordDataBean.getStatus() == 200) {
                        keyWorddata = keyWordDataBean.getData();
                    }
                    cateHomeAdapter.updateItem(0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        // Every failure stops the spinner and re-enables load-more; carousel (3) and keyword (4)
        // failures change nothing else.
        int requestId = info.getRequestId();
        info.getRetDetail();
        mRecyclerrefreshlayout.onComplete();
        mRecyclerrefreshlayout.setCanLoadMore(true);
        switch (requestId) {
            case 1:
                homeType.get(3).setHomeNearbyDataBeen(null);
                cateHomeAdapter.updateItem(4);
                break;
            case 2:
                // A failed load-more shows the no-more state without advancing mPage, so a later
                // load-more asks for the same page again.
                cateHomeAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);//数据加载失败
                break;
            case 0:
                homeType.get(2).setHomeGuessLikeDataBeen(null);
                cateHomeAdapter.updateItem(3);
                break;
        }
    }


    /**
     * 顺风附近
     */
    private void getNGData(int what) {
        cateHomeAdapter.setState(BaseRecyclerAdapter.STATE_LOADING, true);
        // Path segments are longitude, latitude, page and size, in that order, so the first
        // request before any fix sends 0.0/0.0/1/5.
        String API_Url = "http://cy.catering.example:5203/services/AppStore/accessoryShop/" + lng + "/"
                + lat + "/" + mPage + "/" + pageSiz;
        HttpInfo shunFengNearbyInfo = new HttpInfo.Builder().setUrl(API_Url)
                .setRequestId(what).setRequestTag(this).setRequesParamsType(RequestType.GET_URL).build();
        OkHttpUtil.Builder().build().doAsync(shunFengNearbyInfo, this);
    }


    /**
     * Replaced by each non-empty successful guess-like response and read by guess-like item
     * clicks.
     */
    private List<CateHomeGuessLikeRootBean.DataBean> dataList;

    /**
     * 猜你喜欢
     */
    private void getGuesslike() {
        // The guess-like request takes only coordinates, with no paging, and is answered under
        // request id 0.
        String API_Urls = "http://cy.catering.example:5203/services/AppStore/HotGoods/" + lng + "/" + lat;
        HttpInfo guessLikeInfo = new HttpInfo.Builder().setUrl(API_Urls)
                .setRequestId(0).setRequestTag(this)
                .setRequesParamsType(RequestType.GET_URL).build();
        OkHttpUtil.Builder().build().doAsync(guessLikeInfo, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // A new keyword adapter is created with each header holder, and its item clicks are routed
        // to onClickItemListener.
        keyWordAdapter = new CateHomeKeyWordAdapter(mContext);
        keyWordAdapter.setItemOnClickListener(this);//关键字点击监听
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_cate_home_header, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder mRecyclerViewHolder = (RecyclerViewHolder) holder;
        RecyclerView recyclerView = (RecyclerView) mRecyclerViewHolder.get(R.id.cate_recyclerview);
        ImageView iv_back = mRecyclerViewHolder.getImageView(R.id.iv_back);
        // Captured here because the scroll listener needs it to measure the header's location bar.
        location_top = (RelativeLayout) mRecyclerViewHolder.get(R.id.rl_cate_home_location_top);
        View search = mRecyclerViewHolder.get(R.id.rl_cate_home_search);
        search.setOnClickListener(new MyOnClickListener(1));
        addree = mRecyclerViewHolder.getTextView(R.id.tv_rest_addree);
        // Because addrStr is shown on every bind, updateItem(0) after a location change is enough
        // to display the new address.
        addree.setText(addrStr);
        ImageView addree_icon = mRecyclerViewHolder.getImageView(R.id.iv_rest_addree);
        ImageView downIcon = mRecyclerViewHolder.getImageView(R.id.iv_cate_down);
        // The address text, its icon and the down arrow all open the map picker through click type
        // 2.
        addree.setOnClickListener(new MyOnClickListener(2));
        addree_icon.setOnClickListener(new MyOnClickListener(2));
        downIcon.setOnClickListener(new MyOnClickListener(2));
        LinearLayout ll_cate_home_food = (LinearLayout) mRecyclerViewHolder.get(R.id.ll_cate_home_food);
        ll_cate_home_food.setOnClickListener(new MyOnClickListener(3));
        LinearLayout ll_cate_home_drink = (LinearLayout) mRecyclerViewHolder.get(R.id.ll_cate_home_drink);
        ll_cate_home_drink.setOnClickListener(new MyOnClickListener(4));
        LinearLayout ll_cate_home_shops = (LinearLayout) mRecyclerViewHolder.get(R.id.ll_cate_home_shops);
        ll_cate_home_shops.setOnClickListener(new MyOnClickListener(5));

        //返回键
        iv_back.setOnClickListener(new MyOnClickListener(6));
        // The layout manager and keyword items are only set once keywords have arrived, but the
        // adapter is attached on every bind.
        if (null != keyWorddata) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Clearing first keeps a rebind of the header from adding the keywords twice.
            keyWordAdapter.clear();
            keyWordAdapter.addAll(keyWorddata);
        }
        recyclerView.setAdapter(keyWordAdapter);

    }

    /**
     * 从地图页面处理反馈过来的地理位置数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call made by click type 2.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras fall back to -1 for each coordinate.
            lat = data.getDoubleExtra("latitude", -1);
            lng = data.getDoubleExtra("longitude", -1);
            addrStr = data.getStringExtra("address");

            String address = data.getStringExtra("address");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            String streetNo = data.getStringExtra("streetNo");

            LocationData localData = new LocationData();
            localData.setName(addrStr);
            localData.setLatitude(lat);
            localData.setLongitude(lng);
            localData.setProvince(province);
            localData.setCity(city);
            localData.setAddrStr(address);
            localData.setDistrict(district);
            localData.setStreet(street);
            localData.setStreetNumber(streetNo);
            //保存定位信息
            SharedPreferencesHelper.save(getActivity(), localData);

            // The header is redrawn first so the new address shows, then nearby restarts from page
            // 1 and guess-like reloads; carousel and keywords are not fetched again because their
            // URLs take no coordinates.
            cateHomeAdapter.updateItem(0);//更新头部
            mPage = 1;
            mRecyclerrefreshlayout.setRefreshing(true);
            // Load-more stays off until the new nearby response turns it back on.
            mRecyclerrefreshlayout.setCanLoadMore(false);
            getNGData(1);//更新顺风附近
            getGuesslike();//更新猜你喜欢
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBannerHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_view, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindBannerHolder(RecyclerView.ViewHolder holder, int position) {
        // Stored so that onStart and onStop can start and stop autoplay; it stays null until the
        // first banner bind.
        mBanner = (Banner) ((RecyclerViewHolder) holder).get(R.id.banner);
        // Skipped until carousel data arrives, and updateItem(1) then rebinds the banner; start is
        // called last, after all other configuration.
        if (null != dataBeen) {
            LogUtils.e(TAG, "我在 onBindHeaderHolder里更新的isRefresh===" + isRefresh);
            //设置图片集合
            mBanner.setImages(dataBeen).setImageLoader(new GlideImageLoader())
                    //设置点击事件
                    .setOnBannerListener(this)
                    .setDelayTime(4000)
                    //必须最后调用的方法，启动轮播图。
                    .start();

        }
    }

    @Override
    public void onRefreshing() {
        isRefresh = true;
        // Turns off load-more during the refresh so a scroll cannot append to a list that is about
        // to be replaced.
        mRecyclerrefreshlayout.setOnLoading(true);
        mRecyclerrefreshlayout.setCanLoadMore(false);//禁止滚动加载更多
        getData(0);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Shows state 5 while the refresh spinner is running and 8 otherwise.
        cateHomeAdapter.setState(
                mRecyclerrefreshlayout.isRefreshing() ? 5 : 8, true);//顺风附近
        // Uses the current mPage, which the previous non-empty response has already advanced.
        getData(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }


    @Override
    public void onClickItemListener(int type, int position) {
        switch (type) {
            case -1:
                bundle.clear();
                // Sets type 17 on the stored keyword bean itself before passing it on, so the item
                // in keyWorddata keeps that value.
                keyWorddata.get(position).setType(17);
                bundle.putSerializable("keywords", keyWorddata.get(position));
                UIHelper.goShopsDetails(mContext, -1, bundle, false);
                break;
            case 0://餐饮--美食
                bundle.clear();
                bundle.putString("shopping_type","餐饮");
                UIHelper.goShopsDetails(mContext, position, bundle, false);
                break;
            case 1://猜你喜欢
                 bundle.clear();
                 bundle.putDouble("userLat",lat);
                 bundle.putDouble("userLng",lng);
                 // The position indexes dataList from the last non-empty guess-like response, and
                 // the user's coordinates are passed along.
                 bundle.putString("goodsId",dataList.get(position).getGoodsID());
                 bundle.putSerializable("guesslike", dataList.get(position));
                 UIHelper.goShopsDetails(mContext, 3, bundle, false);
                  break;
            case 2:
                bundle.clear();
                bundle.putDouble("userLat",lat);
                bundle.putDouble("userLng",lng);
                 // Reads the nearby item from the adapter's own list rather than from the data
                 // field.
                 List<CateHomeNearbyDataBean> nearby = cateHomeAdapter.getNearby();
                bundle.putSerializable("nearby", nearby.get(position));
                UIHelper.goShopsDetails(mContext, 3, bundle, false);
                break;
            case 3:
                // Re-requests only the guess-like section, and its result is handled under request
                // id 0.
                getGuesslike();
                break;
        }

    }


    /**
     * 点击控件的逻辑处理
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int type;

        public MyOnClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            bundle.clear();
            CateHomeSearchType cateHomeSearchType = new CateHomeSearchType();
            cateHomeSearchType.setLat(lat);
            cateHomeSearchType.setLng(lng);
            cateHomeSearchType.setType(type);
            switch (type) {
                case 1:
                    Intent intent = new Intent(mContext, SearchClassActivity.class);
                    intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.CATE);
                    startActivity(intent);
                    break;

                case 2:
                    Intent intent1 = new Intent(mContext, SearchPoiAndRecordsActivity.class);
                    // The result comes back in onActivityResult with request code 100.
                    startActivityForResult(intent1, 100);
                    break;
                case 3:
                    cateHomeSearchType.setTitle("中餐西餐");
                    bundle.putSerializable("cate", cateHomeSearchType);
                    // Cases 3 to 5 differ only in the title set on the bean.
                    UIHelper.goShopsDetails(mContext, -1, bundle, false);
                    break;
                case 4:
                    cateHomeSearchType.setTitle("甜品饮料");
                    bundle.putSerializable("cate", cateHomeSearchType);
                    UIHelper.goShopsDetails(mContext, -1, bundle, false);
                    break;
                case 5:
                    cateHomeSearchType.setTitle("特色商家");
                    bundle.putSerializable("cate", cateHomeSearchType);
                    UIHelper.goShopsDetails(mContext, -1, bundle, false);
                    break;
                case 6:
                    // Finishes the host activity, the same action as onViewClicked.
                    getActivity().finish();//销毁当前的主页面
                    break;

            }
        }
    }

    public void onViewClicked() {
        // Closes the host activity.
        getActivity().finish();
    }


    @Override
    public void successCallBack(double latitude, double longitude) {
        // The parameter order is latitude then longitude, so each value is stored into the
        // matching field.
        lng = longitude;
        lat = latitude;
        // The address is read from saved location data, preferring the address name, before the
        // full reload.
        if(TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))){
            addrStr = LocationDataUtil.getAddrStr(getActivity());
        }else {
            addrStr = LocationDataUtil.getAddressName(getActivity());
        }
        getData(0);

    }

    @Override
    public void errorCallBack() {
       // Only shows a toast; the coordinates stay as they were and no reload is sent from this
       // path.
       ToastUtils.makeText(mContext,"定位失败");
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
