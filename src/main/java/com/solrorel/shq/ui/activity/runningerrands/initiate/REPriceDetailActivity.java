/*
 * Shows the price breakdown for an errand. It fetches the charge rules over HTTP into a
 * RecyclerView. When both addresses were passed in, it also shows the addresses, distance and
 * amount, plus a Baidu map with a driving route. initBundle fills the coordinates. initData starts
 * the request, sets up the map and RoutePlanSearch, and asks PermissionsUtil for location
 * permission. MyPermissionCallback.grant then runs startLocation, which centres the map on the
 * initiating point and calls showDrivingLine. The route answer arrives in onGetDrivingRouteResult,
 * which draws it. onDestroy releases the search, the location client and the map view.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REPriceDetailsAdapterR;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.REPriceDetail;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;
import com.solrorel.shq.utils.map.OverlayManager;
import com.solrorel.shq.utils.map.PermissionsUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description 跑腿员----费用明细
 */

public class REPriceDetailActivity extends BaseStatusbarActivity implements CallBack, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
    /**
     * Checked in onRequestPermissionsResult beside PermissionsUtil.REQUEST_PERMISSION; that code and
     * REQUEST_SETTINGS go to PermissionsUtil instead.
     */
    private static final int authBaseRequestCode = 1;
    /**
     * If any result for this request code is not granted, onRequestPermissionsResult simply
     * returns, with no message.
     */
    private static final int authComRequestCode = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_re_pricedetail)
    RecyclerView mRecyclerView;
    /**
     * Created only after a response with code 200 arrives, so it stays null until then.
     */
    private REPriceDetailsAdapterR adapter;
    /**
     * Bundle.getDouble returns 0.0 for a missing key. showDrivingLine treats a zero initiating
     * coordinate as "not located yet".
     */
    private double initiateLng;
    private double initiateLat;
    private double chargeLng;
    private double chargeLat;
    @BindView(R.id.tv_re_pricedetail_initiateaddress)
    TextView tvInitiateAddress;
    @BindView(R.id.tv_re_pricedetail_chargeaddress)
    TextView tvChargeAddress;
    @BindView(R.id.tv_re_pricedetail_distance)
    TextView tvDistance;
    @BindView(R.id.tv_re_pricedetail_orderamount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_re_pricedetails_map)
    LinearLayout llMap;
    @BindView(R.id.map_view)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private MyPermissionCallback mPermissionCallback;
    private double distance;
    /**
     * A value of exactly 0 leaves the amount text as the layout defines it.
     */
    private double orderAmount;
    private MyLocationData locData;
    private String initiateAddress;
    private String chargeAddress;

    @Override
    public boolean initBundle(Bundle bundle) {
        initiateAddress = bundle.getString("initiateAddress");
        initiateLng = bundle.getDouble("initiateLng");
        initiateLat = bundle.getDouble("initiateLat");
        chargeAddress = bundle.getString("chargeAddress");
        chargeLng = bundle.getDouble("chargeLng");
        chargeLat = bundle.getDouble("chargeLat");
        distance = bundle.getDouble("distance");
        orderAmount = bundle.getDouble("orderAmount");
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_pricedetail;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("价格明细");
    }

    @Override
    protected void initData() {
        // The price list is requested whether or not the addresses are present, so it fills even
        // when the map is hidden.
        loadData();
        // Map setup happens only when both addresses are non-empty. Otherwise mBaiduMap, mSearch
        // and mPermissionCallback stay null, and the null checks in onDestroy depend on that.
        if (!TextUtils.isEmpty(initiateAddress) && !TextUtils.isEmpty(chargeAddress)) {
            tvInitiateAddress.setText(initiateAddress);
            tvChargeAddress.setText(chargeAddress);
            tvDistance.setText(UIHelper.getDistance(distance));
            if (orderAmount != 0) {
                // String concatenation of a double prints 12.5 as "￥12.5" and 12 as "￥12.0".
                tvOrderAmount.setText("￥" + orderAmount);
            }
            // 地图初始化
            mBaiduMap = mMapView.getMap();
            mMapView.showZoomControls(false);//隐藏缩放按钮
            mMapView.showScaleControl(false);//隐藏比例尺
            mBaiduMap.setOnMapClickListener(this);
            // 初始化搜索模块，注册事件监听
            mSearch = RoutePlanSearch.newInstance();
            mSearch.setOnGetRoutePlanResultListener(this);
            // Stored in a field so that onActivityResult and onRequestPermissionsResult can hand
            // the same callback back to PermissionsUtil.
            mPermissionCallback = new MyPermissionCallback();
            //定位
            PermissionsUtil.chackPermission(this, mPermissionCallback, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            llMap.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
        }
    }
    //处理权限申请的回调 基本权限
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a return from the settings screen, PermissionsUtil rechecks the permission with
        // the stored callback, which can lead to grant().
        if (requestCode == PermissionsUtil.REQUEST_SETTINGS) {
            PermissionsUtil.onActivityResult(this, mPermissionCallback);
        }
    }

    //处理权限申请的回调 组件权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionsUtil.REQUEST_PERMISSION) {
            PermissionsUtil.onRequestPermissionsResult(this, mPermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, grantResults);
        }
        // The first result that was not granted ends the method. For the base code it first shows
        // a "missing basic location permission" toast.
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.makeText(mContext, "缺少定位基本的权限!");
                    return;
                }
            }
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 请求失败时回调
     *
     * @param info
     */
    @Override
    public void onExecuteFail(HttpInfo info) {
        // A failure is only logged. The list stays empty and nothing else on screen changes.
        try {
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求成功时回调
     *
     * @param info
     */
    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            // Id 0 matches setRequestId(0) in loadData. Any other id falls to default and is
            // ignored.
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = info.myGson();
            switch (requestId) {
                //得到费用明细
                case 0:
                    REPriceDetail rePriceDetail = gson.fromJson(retDetail, REPriceDetail.class);
                    // The layout manager and adapter are attached only when the code is 200. Any
                    // parse or null error is caught below and only printed.
                    if (rePriceDetail.getCode() == 200) {
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayout.VERTICAL);
                        mRecyclerView.setLayoutManager(manager);
                        adapter = new REPriceDetailsAdapterR(mContext);
                        mRecyclerView.setAdapter(adapter);
                        LogUtils.e(TAG, "rePriceDetail.getData().size == " + rePriceDetail.getData().size());
                        adapter.addAll(rePriceDetail.getData());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        try {
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 定位初始化
            mLocClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // The client is asked for a fix every 2000 ms. The location dot and the marker below
            // use the passed-in initiating coordinates, not a fix from this client.
            option.setScanSpan(2000);
            option.setIsNeedAddress(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
            locData = new MyLocationData.Builder()
                    .accuracy(40)
                    .latitude(initiateLat)
                    .longitude(initiateLng).build();
            mBaiduMap.setMyLocationData(locData);
            addMarker(new LatLng(initiateLat, initiateLng));
            LatLng locationLatLng = new LatLng(initiateLat, initiateLng);
            MapStatus.Builder mapstatus = new MapStatus.Builder();
            // Centres the camera on the initiating point at zoom level 18 before the route search
            // starts.
            mapstatus.target(locationLatLng).zoom(18f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(mapstatus.build()));
            //路线规划
            showDrivingLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 规划路线
     */
    private void showDrivingLine() {
        try {
            // Clears the previous route and all overlays so that a new search result is drawn on
            // an empty map.
            route = null;
            mBaiduMap.clear();

            // A coordinate of exactly 0 counts as not located. The user gets a "locating the start
            // point, please wait" toast and no search is sent.
            if (initiateLng == 0 || initiateLat == 0) {
                ToastUtils.makeText(this, "正在定位起点，请稍后");
                return;
            }
            PlanNode startNode = PlanNode.withLocation(new LatLng(initiateLat, initiateLng));
            PlanNode endNode = PlanNode.withLocation(new LatLng(chargeLat, chargeLng));

            // The search is asynchronous, and its answer comes back through
            // onGetDrivingRouteResult.
            mSearch.drivingSearch((new DrivingRoutePlanOption()).from(startNode).to(endNode));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记
     *
     * @param position
     */
    private void addMarker(LatLng position) {
        try {
            OverlayOptions markersOptions;
            markersOptions = new MarkerOptions().position(position)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.location_address_red));
            mBaiduMap.addOverlay(markersOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves point-of-interest taps unhandled by this listener.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mBaiduMap.hideInfoWindow();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * Left false, so MyDrivingRouteOverlay returns null for both its start and terminal markers.
     */
    boolean useDefaultIcon = false;
    RouteLine route = null;
    OverlayManager routeOverlay = null;
    DrivingRouteResult nowResultdrive = null;
    int nodeIndex = -1;// 节点索引
    RoutePlanSearch mSearch = null;
    /**
     * show driving route
     *
     * @param result travel route 行车搜索 回调
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        try {
            // Any error, or a null result, shows a "sorry, no result found" toast. An
            // ambiguous-address error then returns without drawing.
            if (result == null ||
                    result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.makeText(mContext, "抱歉，未找到结果");
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点模糊
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                // With several route lines, only the first is drawn, and only once: after
                // hasShownDialogue is set, later multi-route results are stored in nowResultdrive
                // but not drawn. A single-line result is drawn every time, with no flag check.
                if (result.getRouteLines().size() > 1) {
                    nowResultdrive = result;
                    if (!hasShownDialogue) {
                        // 初始化
                        route = nowResultdrive.getRouteLines().get(0);
                        DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                        // Marker taps on the map go to the route overlay.
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        routeOverlay = overlay;
                        overlay.setData(nowResultdrive.getRouteLines().get(0));
                        overlay.addToMap();
                        // Moves the camera to fit the whole drawn route.
                        overlay.zoomToSpan();
                        hasShownDialogue = true;
                    }
                } else if (result.getRouteLines().size() == 1) {
                    // 初始化
                    route = result.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Set after the first multi-route result is drawn, and never reset in this class.
     */
    boolean hasShownDialogue = false;

    /**
     * 定位用到的权限
     */
    class MyPermissionCallback implements PermissionsUtil.PermissionCallback {
        /**
         * 开启定位
         */
        @Override
        public void grant() {
            startLocation();
        }
    }

    /**
     * 定制RouteOverlay
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.location_start);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.location_end);
            }
            return null;
        }
    }

    /**
     * Sends an asynchronous GET with request id 0 and the tag "pricedetailloaddate", parsed with
     * getMyGson(). The result comes back to this activity through onExecuteSSuccess or
     * onExecuteFail.
     */
    private void loadData() {
        HttpInfo info;
        String url = "http://api.errands.example:20881/trades/rule/findByCode/EXPRESS_CHARGES";
        LogUtils.e(TAG, "url == " + url);
        info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0)
                .setGson(getMyGson())
                .setRequestTag("pricedetailloaddate")
                .build();
        OkHttpUtil okHttpUtil = OkHttpUtil.Builder().build();
        okHttpUtil.doAsync(info, this);
    }

    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle by pausing together with it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
    }

    @Override
    protected void onDestroy() {
        // These null checks are needed because the search and the map are only created when both
        // addresses exist, and mLocClient only after the permission grant.
        if (null != mSearch) {
            mSearch.destroy();
        }
        if (null != mLocClient) {
            mLocClient.stop();
        }
        if (null != mBaiduMap) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // Called unconditionally, because mMapView is bound from the layout even when it is
        // hidden.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
