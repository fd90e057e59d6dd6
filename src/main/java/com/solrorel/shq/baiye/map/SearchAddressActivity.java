/*
 * Lets the user search for places near a chosen district and returns the picked place to the
 * caller. The district comes from the launching intent or from a chooser screen, and the geocoder
 * turns city plus district into a coordinate kept in latLng. Typing in the box, the search button
 * and pull-up load-more all send nearby POI searches around that coordinate. Their replies land in
 * onGetPoiResult, which either replaces or extends poiInfoList and hands it to the adapter.
 * pageNum and isLoadmore carry paging state from request to reply, while isSearch marks a search
 * that is waiting for a coordinate.
 */
package com.solrorel.shq.baiye.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.map.adapter.AdapterAddressAdapter;
import com.solrorel.shq.baiye.map.adapter.ItemClickListener;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.view.activity.ChooseAdressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详细地址页面
 */
public class SearchAddressActivity extends BaseActivity implements View.OnClickListener, OnGetSuggestionResultListener, OnGetPoiSearchResultListener, ItemClickListener, OnGetGeoCoderResultListener {

    @BindView(R.id.heat_backe)
    ImageView heat_backe;
    @BindView(R.id.tv_basetitle_title)
    TextView tv_basetitle_title;
    @BindView(R.id.ll_basetitle)
    LinearLayout llBasetitle;
    @BindView(R.id.address_search_recycleview)
    RecyclerView address_search_recycleview;
    @BindView(R.id.address_search)
    EditText address_search;
    @BindView(R.id.address_city)
    TextView address_city;
    @BindView(R.id.address_search_tv)
    TextView address_search_tv;
    @BindView(R.id.address_smartRefresh)
    SmartRefreshLayout address_smartRefresh;

    private AdapterAddressAdapter adapterAddressAdapter;
    /**
     * Request code for the district chooser, matched in onActivityResult.
     */
    private final int CHOOSEARESS = 1;
    /**
     * Set when the search button is pressed before a coordinate exists; onGetGeoCodeResult then
     * runs the deferred search.
     */
    private boolean isSearch;
    private SuggestionSearch suggestionSearch;
    private String city;
    private String province;
    private String district;


    private PoiSearch mPoiSearch = null;
    /**
     * Last page shown for the current keyword; it advances only when a load-more reply succeeds,
     * so a failed load retries the same page.
     */
    private int pageNum = 0;  //页数
    /**
     * Tells onGetPoiResult whether a reply should be appended (true) or should replace the list
     * (false).
     */
    private boolean isLoadmore = false;    //判断是否加载
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    /**
     * Search centre taken from the last geocode reply; it is null until then, and each search path
     * checks it before sending a request.
     */
    private LatLng latLng;
    private GeoCoder geoCoder = null;
    private GeoCodeOption geoCodeOption;
    private ReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Last non-empty text from the search box; clearing the box leaves it unchanged.
     */
    private String keyWord;
    //搜索范围，1000千米
    private int radius = 1000 * 1000;

    @Override
    protected int getContentViewId() {
        return R.layout.by_activity_search_address;
    }

    @Override
    protected void initBundleData() {
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
        tv_basetitle_title.setText("搜索详细地址");
        // Any of these extras may be null; district is shown in the city label only when it has
        // text.
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        if (!StringTools.isEmpty(district)) {
            address_city.setText(district);
        }
    }

    @Override
    protected void init() {
        //地址的RecyclerView
        LinearLayoutManager layoutmanagerAddress = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        address_search_recycleview.setLayoutManager(layoutmanagerAddress);
        adapterAddressAdapter = new AdapterAddressAdapter(this);
        adapterAddressAdapter.isHintImage = true;
        address_search_recycleview.setAdapter(adapterAddressAdapter);
        //初始化POI检索实例
        mPoiSearch = PoiSearch.newInstance();
        //设置查询结果监听者
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        geoCoder = GeoCoder.newInstance();              //地址编码主类，用来查询坐标或地址
        geoCoder.setOnGetGeoCodeResultListener(this);

        geoCodeOption = new GeoCodeOption();
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        address_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box returns at once, so keyWord keeps its previous text and no search
                // is sent.
                if (charSequence.length() <= 0) return;
                keyWord = charSequence + "";
                if (latLng != null) {
                    // Without a coordinate yet, typing only records the keyword; the search waits
                    // for the button or a later keystroke.
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(charSequence + "").pageNum(0));
                }
                // Resetting here makes the reply for this keyword replace the list instead of
                // being appended to an older one.
                pageNum = 0;
                isLoadmore = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        address_smartRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        address_smartRefresh.setEnableLoadmore(true);//是否启用上拉加载功能
        address_smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs both a keyword and a city name; if either is missing, the
                // spinner is ended at once so the footer does not stay in its loading state.
                if (StringTools.isEmpty(keyWord)) {
                    address_smartRefresh.finishLoadmore();
                    return;
                }
                if (StringTools.isEmpty(city)) {
                    address_smartRefresh.finishLoadmore();
                    return;
                }
                // Set before the request so the reply is appended; the page asked for is one past
                // the last shown, so with pageNum 0 it asks for page 1.
                isLoadmore = true;
                if (latLng != null) {
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(keyWord + "").pageNum(pageNum + 1));
                } else {
                    isLoadmore = false;
                    address_smartRefresh.finishLoadmore();
                }
            }
        });


        // Geocodes the district from the intent at start-up; the reply fills latLng and dismisses
        // this loading dialog.
        promptDialog.showLoading("");
        geoCoder.geocode(new GeoCodeOption().city(city).address(district));

    }


    @Override
    public void showResult(Object result, String from) {

    }

    @Override
    public void showError(ApiException e, String from) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        promptDialog.dismiss();
        isSearch = false;
        if (suggestionResult == null) return;
        suggestionResult.getAllSuggestions();
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        promptDialog.dismiss();
        isSearch = false;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // The spinner and dialog are stopped before any early return, so every reply, even a
        // failed one, ends the loading state.
        address_smartRefresh.finishLoadmore();
        promptDialog.dismiss();
        isSearch = false;
        // A null or not-found reply only shows a toast and leaves the current list on screen.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            showToast("未找到结果!!");
            return;
        }
        if (result != null) {
            if (result.error == SearchResult.ERRORNO.NETWORK_ERROR || result.error == SearchResult.ERRORNO.NETWORK_TIME_OUT) {
                showToast("网络异常!!");
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // For a successful load-more, pageNum catches up to the page just received, going
                // from 0 to 1 after page 1 arrives.
                if (isLoadmore) {
                    // 获取POI检索结果
                    pageNum = pageNum + 1;
                    // A page with fewer than 10 places is taken as the last one, so load-more is
                    // switched off; the next fresh search turns it back on.
                    if (result.getAllPoi().size() < 10) {
                        address_smartRefresh.setEnableLoadmore(false);
                    }
                    for (PoiInfo poiInfo : result.getAllPoi()) {
                        poiInfoList.add(poiInfo);
                    }
                } else {
                    address_smartRefresh.setEnableLoadmore(true);
                    poiInfoList.clear();
                    poiInfoList.addAll(result.getAllPoi());
                }
                // The adapter receives the current keyword along with each list, and the same list
                // object is passed on every call.
                adapterAddressAdapter.keyWorld = keyWord;
                adapterAddressAdapter.setBeanMyPoiInfoList(poiInfoList);

            } else {
                showToast("未找到结果!!");
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        promptDialog.dismiss();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        promptDialog.dismiss();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        promptDialog.dismiss();
        if (result != null) {
            // A reply without a location clears latLng, while a null reply keeps the previous
            // value.
            latLng = result.getLocation();
        }
        if (latLng == null) {
            showToast("获取位置失败");
            return;
        }
        // Only a search deferred by the search button runs here; a plain location update, such as
        // after picking a new district, just stores latLng.
        if (isSearch) {
            isSearch = false;
            pageNum = 0;
            isLoadmore = false;
            if (adapterAddressAdapter != null) {
                poiInfoList.clear();
                adapterAddressAdapter.setBeanMyPoiInfoList(poiInfoList);
            }
            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(keyWord).pageNum(0));
        }
    }

    @Override
    public void itemClickListener(int position, Object bean) {
        // The cast to PoiInfo can throw for another bean type; the catch then logs the error and
        // the screen stays open.
        if (bean == null) return;
        try {
            if (bean != null) {
                Intent intentMp = new Intent();
                intentMp.putExtra("PoiInfo", (PoiInfo) bean);
                // The chosen place goes back to the starting activity under the PoiInfo key, and
                // this screen closes.
                setResult(Activity.RESULT_OK, intentMp);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.heat_backe:
                finish();
                break;
            case R.id.address_city:
                startActivityForResult(new Intent(this, ChooseAdressActivity.class), CHOOSEARESS);
                break;
            case R.id.address_search_tv:
                // With no keyword the button does nothing.
                if (StringTools.isEmpty(keyWord)) return;
                if (latLng == null) {
                    promptDialog.showLoading("");
                    //定位成功后在onGetGeoCodeResult中继续搜索
                    isSearch = true;
                    geoCoder.geocode(new GeoCodeOption().city(city).address(district));
                } else {
                    promptDialog.showLoading("");
                    // A button search always starts at page 0 with an empty list, so stale results
                    // disappear before the reply arrives.
                    pageNum = 0;
                    isLoadmore = false;
                    if (adapterAddressAdapter != null) {
                        poiInfoList.clear();
                        adapterAddressAdapter.setBeanMyPoiInfoList(poiInfoList);
                    }
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(radius).keyword(keyWord).pageNum(0));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled choice changes nothing; a confirmed one replaces all three names and
        // geocodes the new district.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSEARESS:
                    // Assumes the chooser returns extras; a missing bundle throws here.
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    district = data.getExtras().getString("district");
                    address_city.setText(district);
                    geoCoder.geocode(new GeoCodeOption().city(city).address(district));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each SDK search object is released before the base class tears down the activity.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }

        super.onDestroy();

    }
}
