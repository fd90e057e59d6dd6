/*
 * Requests one driving route from RoutePlanSearch when the screen starts and handles only the
 * driving callback. That callback draws the first route line through DrivingRouteOverlay and
 * writes its length and time into the info text. The start comes from the intent or the stored
 * location, and the end from the intent. The search object is released together with the map view
 * in onDestroy.
 */
package com.solrorel.shq.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.text.DecimalFormat;

/**
 * Driving route from the start (startLat, startLng; the device's position when not given) to the
 * shop (endLat, endLon): the route is drawn on the map with its distance and time.
 */
public class NaviActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Created in initView with this activity as its listener, so initView must run before initData
     * starts the search.
     */
    private RoutePlanSearch search;
    private TextView tvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("导航");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInfo = (TextView) findViewById(R.id.tv_navi_info);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(this);
    }

    @Override
    protected void initData() {
        // Without a start from the caller the route starts at the device's stored position.
        LatLng start = getIntent().hasExtra("startLat")
                ? new LatLng(getIntent().getDoubleExtra("startLat", 0), getIntent().getDoubleExtra("startLng", 0))
                : new LatLng(LocationDataUtil.getLatitude(this), LocationDataUtil.getLongitude(this));
        // Each missing end coordinate falls back to 0. Likewise, the start check above looks only
        // for startLat, so a missing startLng becomes 0.
        LatLng end = new LatLng(getIntent().getDoubleExtra("endLat", 0), getIntent().getDoubleExtra("endLon", 0));
        // Shown until the callback replaces it with the route summary or the not-found text.
        tvInfo.setText("路线规划中...");
        search.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Any failure, including an empty list of lines, shows the not-found text and leaves the
        // map unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getRouteLines() == null || result.getRouteLines().isEmpty()) {
            tvInfo.setText("抱歉，未找到路线");
            return;
        }
        // Only the first returned route line is drawn; any others are ignored.
        DrivingRouteLine line = result.getRouteLines().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
        // Marker clicks on the map are handed to the overlay.
        baiduMap.setOnMarkerClickListener(overlay);
        overlay.setData(line);
        overlay.addToMap();
        // Called after addToMap so the camera fits the route that was just drawn.
        overlay.zoomToSpan();
        // Distance is treated as metres: it is divided by 1000 and shown with one decimal.
        // Duration is treated as seconds: it is divided by 60 and rounded, with a floor of 1. For
        // example, 12345 and 1530 give "12.3" and 26, while a duration of 20 gives 1, not 0.
        tvInfo.setText("全程" + new DecimalFormat("0.0").format(line.getDistance() / 1000.0) + "公里，约"
                + Math.max(1, Math.round(line.getDuration() / 60.0)) + "分钟");
    }

    /**
     * Left empty, along with the other route types below, because only a driving search is ever
     * started here.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The route search is destroyed before the map view, so no callback arrives while the map
        // is being torn down.
        search.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
