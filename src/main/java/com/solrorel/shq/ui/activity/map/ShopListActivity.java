/*
 * Shows a map and a two-column list of nearby shops, loaded either as a paged category list
 * (listOrSearchType 1) or as a one-shot keyword search (any other value). initView reads the
 * launching intent and wires the views, map and adapter; initData then reads the stored location,
 * centres the map, registers listeners and sends the first request. Both request kinds report to
 * the shared ResponseHandler, whose success callback parses the JSON, appends rows to the adapter
 * and calls addMarker, which fills overlayOptionsList that MarkerOverlayManager hands to the map.
 * Marker taps select the list row at the matching overlay index, and results from the city picker
 * (request 100) or category picker (request 300) clear the list and reload from page 1.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.ShopListAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.map.LocationShopDetails;
import com.solrorel.shq.bean.map.LocationShopListRoot;
import com.solrorel.shq.bean.map.LocationShopListTwoRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UrlUtil;
import com.solrorel.shq.utils.map.DensityUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.utils.map.OverlayManager;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Acts as its own click listener for the header and toggle views and as the refresh/load-more
 * listener of refreshLayout.
 */
public class ShopListActivity extends BaseActivity implements View.OnClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    TextView tv_show_or_hide_list;
    LinearLayout ll_shop_list;

    ImageView iv_back;
    RelativeLayout rl_editt_search;
    EditText et_editt_name;
    ImageView iv_editt_search;

    TextView tv_title;
    RelativeLayout rl_search;
    TextView tv_name;
    TextView tv_location;
    ImageView iv_location;
    ScrollView scrollView;
    ErrorLoadingView loadingView;

    MapView mMapView;

    RecyclerRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;
    private MarkerOverlayManager mManager;
    /**
     * Shared buffer of shop markers: addMarker appends to it,
     * MarkerOverlayManager.getOverlayOptions returns it, and every fresh load clears it first so
     * markers of an old result are not handed to the map again.
     */
    private List<OverlayOptions> overlayOptionsList = new ArrayList<>();

    private PromptDialog promptDialog;

    /**
     * Read from the intent with default 1; 1 selects the paged category list (task 0), any other
     * value the keyword search (task 1), and 2 also swaps the header to the editable search box.
     */
    private int listOrSearchType;
    // 商户类型名称
    private String typeName;
    private int shopType;
    private String keyWords;

    // 请求参数
    private int pageIndex;
    private double latitude;
    private double longitude;
    private String province;
    private String city;


    /**
     * shopList holds the rows parsed from the latest response, loadMoreShopList a copy of them
     * that is appended to the adapter.
     */
    private List<LocationShopDetails> shopList = new ArrayList<>();
    private List<LocationShopDetails> loadMoreShopList = new ArrayList<>();

    /**
     * Marker whose info window was shown last; its icon is reset when another window opens, and
     * showInfoWindow compares against it to tell a repeat tap from a new one.
     */
    private Marker lastClickMarker;
    private boolean isInfoWindowShown;
    /**
     * Index of the last tapped list row, used by onMakerChosed to pick the overlay at the same
     * index.
     */
    int clickPosition;


    /**
     * item_code is derived from shopType in setItemCode and sent to ItemCodeActivity; isClear is
     * true for pull-to-refresh and false for load-more, and tells the task-0 success path whether
     * to drop existing rows and markers.
     */
    private int item_code;
    private boolean isClear;

    // 列表适配器
    private ShopListAdapter mRecycAdapter;

    @Override
    protected void initView() {
        try {
            promptDialog = new PromptDialog(this);
            // 设置弹窗不可自行关闭
            promptDialog.getDefaultBuilder().touchAble(false).round(10);

            Intent intent = getIntent();
            // Missing extras default listOrSearchType and shopType to 1; typeName and keyWords may
            // stay null.
            listOrSearchType = intent.getIntExtra("listOrSearchType", 1);
            typeName = intent.getStringExtra("typeName");
            shopType = intent.getIntExtra("shopType", 1);
            keyWords = intent.getStringExtra("keyWords");
            LogUtils.e("", "--listOrSearchType--" + listOrSearchType + "--typeName--" + typeName + "--shopType--" + shopType + "--keyWords--" + keyWords);


            tv_title.setText("商家列表");
            tv_name.setText(typeName);
            // Search mode hides the category picker row and shows the edit box prefilled with the
            // keywords passed in.
            if (listOrSearchType == 2) {
                rl_editt_search.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.GONE);
                et_editt_name.setText(keyWords);
            }


            refreshLayout.setSuperRefreshLayoutListener(this);
            // GridLayoutManager extends LinearLayoutManager, which is why the later casts to
            // LinearLayoutManager for scrolling succeed.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);


            mBaiduMap = mMapView.getMap();

            //去除缩放按钮与比例尺
            mMapView.showZoomControls(false);
            mMapView.showScaleControl(false);

            //屏蔽手势
            mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);

            // The same manager supplies the marker overlays and, once registered, receives every
            // marker tap in onMarkerClick.
            mManager = new MarkerOverlayManager(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(mManager);


            // 设置列表界面adapter
            mRecycAdapter = new ShopListAdapter(this, listOrSearchType, shopType);
            recyclerView.setAdapter(mRecycAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {
        try {
            // The loading dialog stays up until one of the handler callbacks dismisses it.
            promptDialog.showLoading("搜索中...");
            latitude = LocationDataUtil.getLatitude(this);
            longitude = LocationDataUtil.getLongitude(this);
            province = LocationDataUtil.getProvince(this);
            city = LocationDataUtil.getCity(this);
            // When a province is already stored, location is started and all four values are read
            // again; the second read only differs if LocationUtil has stored new values by then.
            if (province != null && !"".equals(province)) {
                LocationUtil.start(this);
                latitude = LocationDataUtil.getLatitude(this);
                longitude = LocationDataUtil.getLongitude(this);
                province = LocationDataUtil.getProvince(this);
                city = LocationDataUtil.getCity(this);
            }
            // Without a province only an error is shown; the request below is still sent with
            // whatever coordinates were read.
            if (province == null || "".equals(province)) {
                promptDialog.showError("定位失败");
                ToastUtils.makeText(mContext, "定位失败，请点击城市重新定位");
            }
            // Guards against an empty string, the literal text "null" and a real null; a null city
            // fails the last test and falls back to the placeholder label.
            if (!"".equals(city) && !"null".equals(city) && city != null) {
                tv_location.setText(city);
            } else {
                tv_location.setText("城市");
            }
            pageIndex = 1;
            LogUtils.e("", "---city---" + city + "--slatitude--" + latitude + "--slongitude--" + longitude + "--province--" + province);
            //显示百度地图
            showBaiduMap();
            //设置监听
            setListeners();
            setItemCode();
            // Only list mode encodes typeName and province, and only when both are non-null,
            // because getMainList concatenates them into the query string unescaped.
            if (listOrSearchType == 1) {
                if (typeName != null && province != null) {
                    typeName = URLEncoder.encode(typeName, "UTF-8");
                    province = URLEncoder.encode(province, "UTF-8");
                }
                getMainList(pageIndex);
            } else {
                getSearchList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps shopType 0 to 4 onto fixed codes for the category picker; any other value leaves
     * item_code unchanged, which is 0 on first use.
     */
    private void setItemCode() {
        try {
            if (shopType == 0) {
                item_code = 2126;
            } else if (shopType == 1) {
                item_code = 1999;
            } else if (shopType == 2) {
                item_code = 2000;
            } else if (shopType == 3) {
                item_code = 2001;
            } else if (shopType == 4) {
                item_code = 2145;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the query from the current coordinates, a fixed 5000 distance, page size 15, the
     * category name and province; task id 0 routes the reply to the paged branch of the handler.
     */
    private void getMainList(int pageIndex) {
        try {
            String rUrl = "";
            //定位到指定地点的列表
            String query = "lat=" + latitude + "&lng=" + longitude + "&distance=" + 5000 + "&shopname=" + typeName + "&provice=" + province + "&pageIndex=" + pageIndex + "&pageSize=" + 15;
            rUrl = "http://rest.shop.example:90/rest/shoppera/shopperListBindDLNew.json?" + query;
            OkhttpHelper.getInstance().doGetRequest(0, rUrl, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Task id 1 marks the reply as a search result, which the handler loads in one go without
     * paging.
     */
    private void getSearchList() {
        try {
            String url = UrlUtil.getSearchUrl(shopType, longitude, latitude, keyWords);
            OkhttpHelper.getInstance().doGetRequest(1, url, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        tv_show_or_hide_list.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        iv_editt_search.setOnClickListener(this);
        /**
         * 监听软键盘搜索
         */
        et_editt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reads the new keywords and clears markers and rows before
                // fetching so results replace the old ones; returning true consumes the key, other
                // actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    promptDialog.showLoading("搜索中...");
                    keyWords = et_editt_name.getText().toString();
                    overlayOptionsList.clear();
                    mRecycAdapter.clear();
                    getSearchList();
                    return true;
                }
                return false;
            }
        });

        //监听百度地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Hides only when a window has been created, and records that none is shown so
                // readyToShopDetails may reopen it.
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                    isInfoWindowShown = false;
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }
        });
        /**
         * 列表item点击事件
         */
        mRecycAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Remembers the row so onMarkChose can open the marker at the same index, then
                // highlights it and scrolls it to the top of the list.
                clickPosition = position;
                mRecycAdapter.setSelect(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        // Retry repeats the request for the current mode, with the current pageIndex in list mode.
        loadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading("搜索中...");
                if (listOrSearchType == 1) {
                    getMainList(pageIndex);
                } else {
                    getSearchList();
                }
            }
        });
    }

    public void onMarkChose() {
        // Opens the info window of the overlay at clickPosition, the last tapped list row.
        mManager.onMakerChosed();
    }

    public void readyToShopDetails() {
        // Reopens the window of the last tapped marker only if none is showing; with no marker
        // tapped yet, showInfoWindow fails inside its try block and returns false.
        if (!isInfoWindowShown) {
            showInfoWindow(lastClickMarker);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Same flow as the keyboard search action: new keywords, cleared rows and markers,
            // then a fresh search.
            case R.id.iv_editt_search:
                promptDialog.showLoading("搜索中...");
                keyWords = et_editt_name.getText().toString();
                mRecycAdapter.clear();
                overlayOptionsList.clear();
                getSearchList();
                break;
            case R.id.iv_location:
            case R.id.tv_location:
                // The chosen place comes back in onActivityResult under request 100.
                Intent intent1 = new Intent(this, SearchPoiAndRecordsActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.rl_search:
                // Closes any open info window before leaving; the chosen category comes back under
                // request 300.
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                    isInfoWindowShown = false;
                }
                Intent intent = new Intent(mContext, ItemCodeActivity.class);
                intent.putExtra("item_code", item_code);
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_show_or_hide_list:
                // Slides the list down by its own height (Y from 0 to 1.0 of itself) over 500 ms
                // before hiding it; the else branch runs the reverse, from 1.0 to 0, while showing
                // it.
                if (ll_shop_list.getVisibility() == View.VISIBLE) {// 向下滑动
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f);
                    translateAnimation.setDuration(500);
                    ll_shop_list.setAnimation(translateAnimation);
                    ll_shop_list.setVisibility(View.GONE);
                    tv_show_or_hide_list.setText("显示列表");

                } else {// 向上滑动
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(500);
                    ll_shop_list.setAnimation(translateAnimation);
                    ll_shop_list.setVisibility(View.VISIBLE);
                    tv_show_or_hide_list.setText("隐藏列表");
                }
                break;
            default:
                break;

        }
    }

    /* 显示百度地图 */
    private void showBaiduMap() {
        try {
            // 隐藏百度地图的缩放比例尺
            mMapView.showScaleControl(false);
            // 隐藏百度地图缩放控件
            mMapView.showZoomControls(false);
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);

            // 设置地图显示的中心点为当前位置
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres on the stored location at zoom 15; if location failed these are whatever
            // LocationDataUtil returned.
            LatLng latLng = new LatLng(latitude, longitude);
            builder.target(latLng).zoom(15.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            //添加定位图标
            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.position(latLng);
            markerOptions1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_address_red));
            // The red position marker is added straight to mBaiduMap rather than through
            // overlayOptionsList.
            mBaiduMap.addOverlay(markerOptions1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each shop marker carries its name, address and its index within this batch in its extra
     * info; showInfoWindow reads the name and address back from there.
     */
    private void addMarker(List<LocationShopDetails> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                LocationShopDetails data = list.get(i);
                LatLng latLng = new LatLng(data.getLat(), data.getLng());
                //添加地理位置图标
                MarkerOptions markerOptions2 = new MarkerOptions();
                markerOptions2.position(latLng);
                markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_mark));
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getShopname());
                bundle.putString("location_address", data.getAdressdetail());
                bundle.putInt("position", i);
                markerOptions2.extraInfo(bundle);
                overlayOptionsList.add(markerOptions2);
            }
            // The whole of overlayOptionsList, not just this batch, is what the manager reads
            // through getOverlayOptions.
            mManager.addToMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner class so getOverlayOptions can return the activity's live overlayOptionsList and click
     * handling can reach the adapter and the RecyclerView.
     */
    public class MarkerOverlayManager extends OverlayManager {

        /**
         * 构造函数<br>
         *
         * @param baiduMap 该 MarkerOverlayManager 引用的 BaiduMap 对象
         */
        MarkerOverlayManager(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * @return 返回overlay列表
         */
        @Override
        public List<OverlayOptions> getOverlayOptions() {
            return overlayOptionsList;
        }

        /**
         * 覆写此方法以改变默认点击行为
         *
         * @param marker 被点击的 marker
         * @return 是否处理了该点击事件
         */
        @Override
        public boolean onMarkerClick(final Marker marker) {
            LogUtils.e("", "-----------666666666666----------------" + marker.getPosition());
            // showInfoWindow returns true only when the tapped marker is already lastClickMarker,
            // so a repeat tap stops here without scrolling the list.
            if (showInfoWindow(marker)) {
                return true;
            }
            // For a newly tapped marker, finds the same object in the inherited mOverlayList and
            // selects and scrolls to the row with that index; e.g. the fourth overlay (i = 3)
            // highlights row 3.
            for (int i = 0; i < mOverlayList.size(); i++) {
                Marker mMarker = (Marker) mOverlayList.get(i);
                if (mMarker == marker) {
                    mRecycAdapter.setSelect(i);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
            return true;
        }

        void onMakerChosed() {
            // Assumes clickPosition is a valid index into mOverlayList; the row index is used
            // directly as the overlay index.
            Marker marker = (Marker) mOverlayList.get(clickPosition);
            showInfoWindow(marker);
        }

        /**
         * 覆写此方法以改变默认绘制
         *
         * @param polyline 被点击的polyline
         * @return 是否处理了该点击事件
         */
        @Override
        public boolean onPolylineClick(Polyline polyline) {
            // Polyline taps are not handled here.
            return false;
        }
    }

    private boolean showInfoWindow(final Marker marker) {
        try {
            // Restores the previous marker to the plain shop icon before another window opens.
            if (lastClickMarker != null) {
                lastClickMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_mark));
            }
            // 初始化信息窗，传入三个参数，一个是布局，一个是经纬度，一个y轴偏移量
            final Bundle info = marker.getExtraInfo();
            View view = View.inflate(getApplicationContext(), R.layout.location_info_window_shop_list, null);
            final RelativeLayout rl_to_shop_info = (RelativeLayout) view.findViewById(R.id.rl_to_shop_info);
            final TextView tv_navigation = (TextView) view.findViewById(R.id.tv_navigation);

            rl_to_shop_info.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            final TextView tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            final TextView tv_shop_address = (TextView) view.findViewById(R.id.tv_shop_address);
            // The listener reads the latitude and longitude fields when tapped, so a place chosen
            // later through the city picker becomes the start point.
            tv_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LatLng position = marker.getPosition();
                    double dLongitude = position.longitude;
                    double dLatitude = position.latitude;

                    Intent intent = new Intent(ShopListActivity.this, NaviActivity.class);
                    intent.putExtra("endLon", dLongitude);
                    intent.putExtra("endLat", dLatitude);

                    intent.putExtra("startLat", latitude);
                    intent.putExtra("startLng", longitude);

                    startActivity(intent);
                }
            });
            String name = info.getString("name");
            String address = info.getString("location_address");
            tv_shop_name.setText(name);
            tv_shop_address.setText(address);

            //dip 是 "dp" -- "Density independent pixels" 依赖密度像素;
            //px是 "像素"-- pixel 的意思;
            int px = DensityUtil.dip2px(ShopListActivity.this, 20.0f);
            mInfoWindow = new InfoWindow(view, marker.getPosition(), -px);

            // 显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
            isInfoWindowShown = true;

            // A repeat tap keeps the camera where it is and returns true; a new marker recentres
            // the map at zoom 15, becomes lastClickMarker and the method returns false, as it also
            // does after an exception.
            if (marker == lastClickMarker) return true;
            LatLng latLng = marker.getPosition();
            setMapStatus(latLng.latitude, latLng.longitude);
            lastClickMarker = marker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The parameters shadow the location fields, so this only moves the camera and leaves the
     * stored location untouched.
     */
    private void setMapStatus(double latitude, double longitude) {
        //设置地图中心点以及缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        //经纬度
        LatLng ll = new LatLng(latitude, longitude);
        builder.target(ll).zoom(15.0f);
        //给地图设置状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data leaves everything as is.
        if (data == null) return;
        try {
            if (mInfoWindow != null) {
                mBaiduMap.hideInfoWindow();
                isInfoWindowShown = false;
            }
            // A new place replaces the stored location (coordinates default to 0 when absent),
            // recentres, clears rows and markers and reloads page 1 in the current mode.
            if (requestCode == 100) {
                city = data.getStringExtra("city");
                province = data.getStringExtra("province");
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
                LogUtils.e("", "--------------------" + city);
                LogUtils.e("", "--------------------" + province);
                LogUtils.e("", "--------------------" + longitude);
                LogUtils.e("", "--------------------" + latitude);
                promptDialog.showLoading("搜索中...");
                setMapStatus(latitude, longitude);
                tv_location.setText(city);
                mBaiduMap.hideInfoWindow();
                mRecycAdapter.clear();
                overlayOptionsList.clear();
                pageIndex = 1;
                if (listOrSearchType == 1) {
                    getMainList(1);
                } else {
                    getSearchList();
                }
            } else if (requestCode == 300) {
                LogUtils.e("", "---------data-----------" + data);
                typeName = data.getStringExtra("typeName");
                if (typeName != null) {
                    promptDialog.showLoading("搜索中...");
                    tv_name.setText(typeName);
                    overlayOptionsList.clear();
                    mBaiduMap.hideInfoWindow();
                    mRecycAdapter.clear();
                    pageIndex = 1;
                    getMainList(1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求网络
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int task, String msg) {
            try {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                ToastUtils.makeText(mContext, "加载失败，请稍后再试!!!");
                // On failure load-more is re-enabled and the refresh spinner stopped, then the
                // list is swapped for the error view whose retry reissues the request.
                refreshLayout.setCanLoadMore(true);
                refreshLayout.onComplete();
                scrollView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int task, String msg) {
            try {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                ToastUtils.makeText(mContext, "加载失败，请稍后再试!!!");
                refreshLayout.setCanLoadMore(true);
                refreshLayout.onComplete();
                scrollView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int task, String msg) {
            try {
                // Success swaps the error view back out for the list.
                scrollView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                LogUtils.e("", "--------onExecuteSSuccess----------" + msg);
                if (task == 0 || task == 1) {
                    refreshLayout.setCanLoadMore(true);
                    refreshLayout.onComplete();
                    Gson gson = new Gson();
                    // Searches with shopType 1 reply with a nested root (data.data); every other
                    // case uses the flat root.
                    if (listOrSearchType == 2 && shopType == 1) {
                        LocationShopListTwoRoot listTwoRoot = gson.fromJson(msg, LocationShopListTwoRoot.class);
                        shopList = listTwoRoot.data.data;
                    } else {
                        LocationShopListRoot listRoot = gson.fromJson(msg, LocationShopListRoot.class);
                        shopList = listRoot.data;
                    }
                    // List mode drops the last row whenever more than one came back; e.g. 15 rows
                    // from the server leave 14 in the list and on the map.
                    if (listOrSearchType == 1 && shopList.size() > 1) {
                        shopList.remove(shopList.size() - 1);
                    }
                }
                if (task == 0) {
                    // On refresh the old markers are dropped before the new page is added; on
                    // load-more the page is appended to those already there.
                    if (isClear) {
                        overlayOptionsList.clear();
                    }
                    addMarker(shopList);
                    LogUtils.e("shopList", "--------size-------" + shopList.size());
                    LogUtils.e("loadMoreShopList", "--------size-------" + loadMoreShopList.size());
                    loadMoreShopList.clear();
                    if (shopList == null) {
                        shopList.clear();
                    }
                    loadMoreShopList.addAll(shopList);

                    // A refresh also clears the rows and resets pageIndex to 1, so the increment
                    // below leaves it at 2 for the next load-more.
                    if (isClear) {
                        mRecycAdapter.clear();
                        pageIndex = 1;
                    }
                    // An empty first page leaves an empty list; an empty later page shows the
                    // no-more footer and keeps pageIndex as it was.
                    if (loadMoreShopList.size() == 0) {
                        if (1 == pageIndex) {
                            mRecycAdapter.clear();
                        } else {
                            mRecycAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    } else {
                        mRecycAdapter.addAll(loadMoreShopList);
                        pageIndex++;
                    }
                    LogUtils.e("shopList", "--------size-------" + shopList.size());
                    LogUtils.e("loadMoreShopList", "--------size-------" + loadMoreShopList.size());

                } else if (task == 1) {
                    // Search results arrive in one response, so the footer is set to no-more at
                    // once.
                    mRecycAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    mRecycAdapter.addAll(shopList);
                    addMarker(shopList);
                }
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    public void onRefreshing() {
        if (listOrSearchType == 1) {
            refreshLayout.setOnLoading(true);
            isClear = true;
            getMainList(1);
        } else {
            mRecycAdapter.clear();
            overlayOptionsList.clear();
            getSearchList();
        }
    }

    @Override
    public void onLoadMore() {
        if (listOrSearchType == 1) {
            mRecycAdapter.setState(refreshLayout.isRefreshing() ? BaseRecyclerAdapter.STATE_HIDE : BaseRecyclerAdapter.STATE_LOADING, true);
            isClear = false;
            getMainList(pageIndex);
        }
    }

    @Override
    protected void onPause() {
        // The MapView lifecycle is forwarded by hand, as the Baidu map SDK requires.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        // The location layer is switched off before the map view is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }
}
