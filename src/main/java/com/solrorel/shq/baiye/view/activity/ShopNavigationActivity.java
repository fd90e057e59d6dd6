/*
 * Shows a Baidu map that routes the user from their current position to a shop whose coordinates
 * arrive as Intent extras. Once the location permission is granted, a one-shot location fix is
 * taken; the fix then triggers both a driving and a walking route search. Each search result fills
 * in its duration label, and only the mode selected by isDrawWakPath is drawn. The two mode
 * buttons clear the map and re-run a single search, and another button hands the trip to the
 * installed Baidu Map app. Any coordinate equal to 0 is treated as not yet known.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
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
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;
import com.solrorel.shq.utils.map.PermissionsUtil;
import com.solrorel.shq.utils.map.WalkingRouteOverlay;

/**
 * Serves as its own click, map-click and route-result listener, so every route search result
 * arrives in the onGet*RouteResult callbacks below.
 */
public class ShopNavigationActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;

    RelativeLayout shop_nvg_card, shop_nvg_wak;
    TextView nvg_baidu;
    TextView shop_nvg_wak_time, shop_nvg_card_time;

    /**
     * Only used as distinct tags passed from onClick to setLinesStatus; the values themselves
     * carry no meaning beyond being different.
     */
    private final int waking = 0x3;//步行
    private final int driving = 0x4;//驾车
    private int driviBase = 20;
    private int wakBase = 3;
    double distanse;

    private MyPermissionCallback myPermissionCallback;
    MapView mapView;
    BaiduMap mBaiduMap = null;
    private double sLatitude;
    private double sLongitude;
    private double eLatitude;
    private double eLongitude;
    private MyLocationData locData;
    private final int time = 10000;

    /**
     * The extra keys written here must match the ones read in initBundleData; omitting them leaves
     * the destination at 0,0, which the rest of the class treats as "no shop position".
     */
    public static void StartActivity(Context context,double eLongitude,double eLatitude){
        Intent intent = new Intent(context,ShopNavigationActivity.class);
        intent.putExtra("eLongitude",eLongitude);
        intent.putExtra("eLatitude",eLatitude);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.by_shop_navigation;
    }

    @Override
    protected void initBundleData() {
        // Defaults of 0 make later checks skip the shop marker and the zoom-to-shop fallback.
        eLongitude = getIntent().getDoubleExtra("eLongitude",0);
        eLatitude = getIntent().getDoubleExtra("eLatitude",0);
        LogUtils.e("shopNvg:","两点距离换算" + LngLatUtil.getDistance(eLongitude,eLatitude,sLongitude,sLatitude));
    }

    @Override
    protected void init() {
        myPermissionCallback = new MyPermissionCallback();
        mBaiduMap = mapView.getMap();
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        mBaiduMap.setOnMapClickListener(this);
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // Checks only the coarse location permission; the outcome is delivered through
        // myPermissionCallback.
        PermissionsUtil.chackPermission(this, myPermissionCallback, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result so the callback can call grant() and start location when
        // the user accepted.
        if (requestCode == PermissionsUtil.REQUEST_PERMISSION) {
            PermissionsUtil.onRequestPermissionsResult(this, myPermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, grantResults);
        }

        // For these two request codes the loops only inspect the results; the base code shows a
        // toast on the first denial, and neither branch starts any further work.
        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    showToast("缺少定位基本的权限!");
                    return;
                }
            }
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    continue;
                } else {
                    return;
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the system settings screen gives PermissionsUtil another chance to decide
        // whether to call grant().
        if (requestCode == PermissionsUtil.REQUEST_SETTINGS) {
            PermissionsUtil.onActivityResult(this, myPermissionCallback);
        }
    }

    /**
     * Turns on the my-location layer and starts a high-accuracy, GPS-enabled location request in
     * bd09ll coordinates. The fix is delivered to LocationListener, which stops the client after
     * the first result.
     */
    private void startLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(new LocationListener());
        mLocClient.start();
        // The start coordinates are still unset here, so this first location dot sits at whatever
        // sLatitude/sLongitude hold until onReceiveLocation replaces it.
        locData = new MyLocationData.Builder()
                .accuracy(40)
                .latitude(sLatitude)
                .longitude(sLongitude).build();
        mBaiduMap.setMyLocationData(locData);
        // The shop marker is added only when both shop coordinates are nonzero; showLine later
        // clears the map, which removes this marker too.
        if(eLongitude == 0 || eLatitude == 0){
        }else{
            addMarker(new LatLng(eLatitude,eLongitude));
        }
    }


    /**
     * Places the red location icon at the point; a failure to add it is only printed, never
     * propagated.
     */
    private void addMarker(LatLng point) {
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_address_red));
            mBaiduMap.addOverlay(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback view used when no route could be found: animates the map to the shop at zoom 18,
     * provided both shop coordinates are nonzero.
     */
    private void setShopLngLat() {
        if(eLatitude == 0 || eLongitude == 0){
        }else{
            LatLng point = new LatLng(eLatitude,eLongitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(18);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    private class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback makes location one-shot, so showLine normally runs
            // once per start or restart.
            mLocClient.stop();
            // A fix with neither an address string nor a POI list is treated as a failure; the
            // start coordinates stay unchanged and no route is requested.
            if (location.getAddrStr() == null && location.getPoiList() == null) {
                showToast("获取当前位置失败");
                return;
            }
            sLatitude = location.getLatitude();
            sLongitude = location.getLongitude();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(sLatitude)
                    .longitude(sLongitude).build();
            // Updates the my-location dot with the real fix and its accuracy radius before the
            // route searches begin.
            mBaiduMap.setMyLocationData(locData);
            showLine();
            LogUtils.e("定位:","lat = " + sLatitude + " ;  lng = " + sLongitude);

        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Diagnostic types 1, 3, 5, 6 and 7 show a toast, 2, 4 and 8 are only logged, and 9
            // restarts the location client, which can deliver a new fix and call showLine again.
            switch (diagnosticType) {
                case 1:
                    showToast("建议开启GPS");
                    break;
                case 6:
                    showToast("无法获取任何定位依据，建议开启WIFI或插入SIM卡");
                    break;
                case 7:
                    showToast("飞行模式开启导致定位失败");
                    break;
                case 3:
                    showToast("网络异常！");
                    break;
                case 5:
                    showToast("无法获取任何定位依据，建议开启GPS");
                    break;
                case 8:
                    Log.w("定位", "定位服务定位失败，百度的锅");
                    break;
                case 9:
                    Log.w("定位", "搞什么鬼，发生什么了？");
                    mLocClient.restart();
                    break;
                case 2:
                    Log.i("定位", "建议开启WIFI");
                    break;
                case 4:
                    Log.w("定位", "未获得定位权限！");
                    break;
            }

        }

    }


    /**
     * Clears the map, then on the first call only picks the default mode by distance and starts
     * both route searches. Later calls clear the map but issue no search.
     */
    private void showLine() {
        try {
            mBaiduMap.clear();
            // Either start coordinate being 0 means no fix yet, so the user is told to wait and
            // nothing is searched.
            if(sLongitude == 0 || sLatitude == 0){
                Toast.makeText(this, "正在定位起点，请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            PlanNode stNode = PlanNode.withLocation(new LatLng(sLatitude, sLongitude));
            PlanNode enNode = PlanNode.withLocation(new LatLng(eLatitude, eLongitude));
            // Arguments go longitude first, then latitude, for the start and the end; the result
            // decides which route is drawn first.
            distanse = LngLatUtil.getDistance(sLongitude,sLatitude,eLongitude,eLatitude);
            if (isFrist) {
                isFrist = false;
                // For example, a distance of 800 selects driving and 300 selects walking. The flag
                // is set before either search is issued, so whichever result arrives draws only if
                // it matches the flag.
                if(distanse > 500){
                    isDrawWakPath = false;
                    shop_nvg_card.setSelected(true);
                    shop_nvg_wak.setSelected(false);
                }else{
                    isDrawWakPath = true;
                    shop_nvg_card.setSelected(false);
                    shop_nvg_wak.setSelected(true);
                }
                // Both searches are always issued so both duration labels get filled, even though
                // only one route is drawn.
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs only the driving search; the result callback draws it because setLinesStatus cleared
     * isDrawWakPath first.
     */
    private void showDrivingLine() {
        try {
            mBaiduMap.clear();
            if(sLongitude == 0 || sLatitude == 0){
                Toast.makeText(this, "正在定位起点，请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            PlanNode stNode = PlanNode.withLocation(new LatLng(sLatitude, sLongitude));
            PlanNode enNode = PlanNode.withLocation(new LatLng(eLatitude, eLongitude));
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs only the walking search; the callback draws it because isDrawWakPath is true at this
     * point.
     */
    private void showWakingLine() {
        try {
            mBaiduMap.clear();
            if(sLongitude == 0 || sLatitude == 0){
                Toast.makeText(this, "正在定位起点，请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            PlanNode stNode = PlanNode.withLocation(new LatLng(sLatitude, sLongitude));
            PlanNode enNode = PlanNode.withLocation(new LatLng(eLatitude, eLongitude));
            mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapClick(LatLng point) {
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }

    private boolean isFrist = true;

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // A failed or missing result shows a toast, and if neither mode has ever produced a result
        // the map falls back to centring on the shop. A null result stops here; a non-null error
        // result continues to the checks below.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果");
            if (this.walkingRouteResult == null && nowResultdrive == null) {
                setShopLngLat();
            }
            if (walkingRouteResult == null) {
                return;
            }
        }
        // An ambiguous-address error returns after the same fallback; any other error code matches
        // neither this nor the success branch, so nothing more happens.
        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            showToast("抱歉，未找到结果");
            if (this.walkingRouteResult == null && nowResultdrive == null) {
                setShopLngLat();
            }
            return;
        }
        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The result is cached so addtWalkingPath can draw it later and so later failures skip
            // the shop fallback.
            this.walkingRouteResult = walkingRouteResult;
            if (walkingRouteResult.getRouteLines().size() > 0) {
                shop_nvg_wak_time.setText(getDuration(walkingRouteResult.getRouteLines().get(0).getDuration()));
                LogUtils.e("shopNvg","步行距离" + walkingRouteResult.getRouteLines().get(0).getDistance());
                // The duration label is always updated, but the path is drawn only in walking
                // mode.
                if (isDrawWakPath) {
                    addtWalkingPath();
                }
            }

        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        LogUtils.e("路线", "规划路线");
        try {
            // Same failure handling as the walking callback: toast, plus the shop fallback when
            // neither result is cached yet.
            if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                if (walkingRouteResult == null && nowResultdrive == null) {
                    setShopLngLat();
                }
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                if (walkingRouteResult == null && nowResultdrive == null) {
                    setShopLngLat();
                }
                return;
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                // Cached for addDrivingPath and as a guard that suppresses the shop fallback on
                // later failures.
                nowResultdrive = drivingRouteResult;
                if (drivingRouteResult.getRouteLines().size() > 0) {
                    LogUtils.e("shopNvg","开车距离" + drivingRouteResult.getRouteLines().get(0).getDistance());
                    shop_nvg_card_time.setText(getDuration(drivingRouteResult.getRouteLines().get(0).getDuration()));
                    // Driving is drawn only when walking is not the selected mode; the label is
                    // updated either way.
                    if(!isDrawWakPath){
                        addDrivingPath();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    /**
     * Treats time as seconds and formats whole minutes, with the leftover seconds dropped. For
     * example, 600 gives "10 分钟", 3725 gives 62 minutes, which becomes "1时2分种", and anything under
     * 60 gives an empty string.
     */
    private String getDuration(int time) {
        String itime = "";
        if (time / 60 > 0) {
            int fen = time / 60;
            if (fen < 60) {
                itime = fen + " 分钟";
            } else {
                int xfen = fen % 60;
                int shi = fen / 60;
                itime = shi + "时" + xfen + "分种";
            }
        }
        return itime;
    }

    /**
     * Draws the first driving route line and zooms the map to fit it. The overlay also becomes the
     * marker-click listener, replacing any previous overlay's listener.
     */
    private void addDrivingPath() {
        try {
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(nowResultdrive.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addDrivingPath for the cached walking result; it is called only after
     * walkingRouteResult is set with at least one route line.
     */
    private void addtWalkingPath() {
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
        mBaiduMap.setOnMarkerClickListener(overlay);
        overlay.setData(walkingRouteResult.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands navigation to the external Baidu Map app rather than drawing anything on this
            // map.
            case R.id.nvg_baidu:
                startRoutePlanDriving();
                break;
            case R.id.shop_nvg_back:
                finish();
                break;
            case R.id.shop_nvg_wak:
                setLinesStatus(waking);
                break;
            case R.id.shop_nvg_card:
                setLinesStatus(driving);
                break;
        }
    }

    /**
     * The flag must be set before the search starts, because the result callback reads it to
     * decide whether to draw. Each tap clears the map and issues a new search instead of reusing
     * the cached result.
     */
    private void setLinesStatus(int status) {
        if (status == waking) {
            isDrawWakPath = true;
            shop_nvg_card.setSelected(false);
            shop_nvg_wak.setSelected(true);
            showWakingLine();
        } else if(status == driving) {
            isDrawWakPath = false;
            showDrivingLine();
            shop_nvg_card.setSelected(true);
            shop_nvg_wak.setSelected(false);
        }
    }

    /**
     * Bridges PermissionsUtil to this activity: a granted permission is the only path that starts
     * location.
     */
    private class MyPermissionCallback implements PermissionsUtil.PermissionCallback {

        @Override
        public void grant() {
            startLocation();
        }

    }

    LocationClient mLocClient;
    int nodeIndex = -1;
    boolean useDefaultIcon;
    RoutePlanSearch mSearch = null;
    DrivingRouteResult nowResultdrive = null;
    WalkingRouteResult walkingRouteResult = null;
    private boolean isDrawWakPath = true;//是否是显示步行线

    /**
     * Opens the Baidu Map app's driving route from the current fix to the shop. If the app cannot
     * be opened, the call returns false and the install prompt is shown. Before a fix arrives, the
     * start point is 0,0.
     */
    public void startRoutePlanDriving() {
        //起点终点可以是名称，表示地点时尽可能切换为经纬度，可以提升线路规划的精度
        try {
            LatLng startPt = new LatLng(sLatitude, sLongitude);
            LatLng endPt = new LatLng(eLatitude, eLongitude);
            //构建 导航参数
            RouteParaOption para = new RouteParaOption()
                    .startPoint(startPt)//设置起点名或起点坐标，startName与startPoint不能全为null
                    .endPoint(endPt);//设置终点名或终点坐标，endName与endPoint不能全为null
            //调起百度地图驾车导航
            boolean isOpen = BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
            if (!isOpen) {
                showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to install Baidu Map; confirming dismisses the dialog and calls
     * OpenClientUtil.getLatestBaiduMapApp, while cancelling only dismisses it.
     */
    public void showDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    OpenClientUtil.getLatestBaiduMapApp(ShopNavigationActivity.this);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(ApiException apiException, String tag) {

    }

    @Override
    public void showResult(Object obj, String tag) {

    }

    /**
     * Releases the location client and the route search when the activity finishes; both are
     * null-checked because either may not have been created yet.
     */
    @Override
    public void finish() {
        super.finish();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }

    }
}
