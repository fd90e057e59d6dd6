/*
 * Shows a running errand to its sender. initBundle reads the pick-up and delivery coordinates and
 * addresses from the launch bundle, initView finds the views and the Baidu map, and initData drops
 * a start and an end marker and starts a riding-route search. The result arrives asynchronously in
 * onGetBikingRouteResult, which draws the first route and zooms to fit it. The map view's
 * onResume, onPause and onDestroy are forwarded from the activity, and the search is destroyed
 * with the screen.
 */
package com.solrorel.shq.ui.activity.runningerrands;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.utils.map.BikingRouteOverlay;

/**
 * 跑腿   发单  ：  跑腿中 — the sender's view of an errand under way: pick-up and delivery places
 * and the riding route between them on the map.
 */
public class RErunningActivity extends BaseStatusbarActivity implements OnGetRoutePlanResultListener {

    private TextView tvTitle;
    private TextView tvStartAddress;
    private TextView tvEndAddress;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Created in initData and set to report back to this activity. The null check in onDestroy
     * covers the case where initData never ran.
     */
    private RoutePlanSearch mSearch;

    /**
     * Coordinates and addresses come only from the launch bundle. When a key is absent, the
     * coordinates default to 0 and the addresses to null.
     */
    private long orderId;
    private double sLongitude;
    private double sLatitude;
    private double eLongitude;
    private double eLatitude;
    private String startAddress;
    private String endAddress;

    @Override
    public boolean initBundle(Bundle bundle) {
        // With a null bundle every field keeps its Java default, and the decision is still left to
        // the base class.
        if (bundle != null) {
            orderId = bundle.getLong("orderId", 0);
            sLongitude = bundle.getDouble("sLongitude", 0);
            sLatitude = bundle.getDouble("sLatitude", 0);
            eLongitude = bundle.getDouble("eLongitude", 0);
            eLatitude = bundle.getDouble("eLatitude", 0);
            startAddress = bundle.getString("startAddress");
            endAddress = bundle.getString("endAddress");
        }
        // The base class's return value decides whether setup continues; this override only
        // captures the extras first.
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_running;
    }

    @Override
    protected void initView() {
        // Views are looked up by hand here, not through a ButterKnife binder.
        super.initView(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvStartAddress = (TextView) findViewById(R.id.tv_startAddress);
        tvEndAddress = (TextView) findViewById(R.id.tv_endAddress);
        mMapView = (MapView) findViewById(R.id.map_view);
        // The shared title bar's right-hand text is hidden because this screen has no action for
        // it.
        findViewById(R.id.tv_right_text).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("跑腿中");
        tvStartAddress.setText(startAddress);
        tvEndAddress.setText(endAddress);
        // mBaiduMap is set here and used by initData and the route callback, so initView has to
        // run before initData.
        mBaiduMap = mMapView.getMap();
        // Hides the built-in zoom and scale widgets. The route overlay's zoomToSpan handles
        // framing instead.
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
    }

    @Override
    protected void initData() {
        // LatLng takes latitude first, while the bundle stores longitude and latitude under
        // separate keys, so each pair is reordered here.
        LatLng start = new LatLng(sLatitude, sLongitude);
        LatLng end = new LatLng(eLatitude, eLongitude);
        // Both markers use z-index 9 so they are drawn above lower-index overlays.
        mBaiduMap.addOverlay(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_start)).zIndex(9));
        mBaiduMap.addOverlay(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_end)).zIndex(9));
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // The search is asynchronous: the listener has to be set before bikingSearch, or the
        // result has nowhere to go. PlanNode.withLocation uses the same LatLng objects as the
        // markers.
        mSearch.bikingSearch(new BikingRoutePlanOption().ridingType(1)
                .from(PlanNode.withLocation(start)).to(PlanNode.withLocation(end)));
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
        // A null result, a missing route list or an empty route list leaves only the two markers.
        // Otherwise only the first route line, index 0, is drawn.
        if (result != null && result.getRouteLines() != null && result.getRouteLines().size() > 0) {
            BikingRouteOverlay overlay = new BikingRouteOverlay(mBaiduMap);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    /**
     * Only a biking search is ever issued, so the walking, transit, mass-transit, driving and
     * indoor callbacks required by the interface are left empty.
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
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to receive the activity's lifecycle calls to resume and pause its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The search is released before the map view, and super.onDestroy() runs last so the
        // activity is still intact while both are torn down.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
}
