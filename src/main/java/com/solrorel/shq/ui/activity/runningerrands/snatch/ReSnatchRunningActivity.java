/*
 * Shows a Baidu map for one errand order while the rider is picking up the goods (type 1) or
 * delivering them (any other type), with an option to open navigation to the order's end
 * coordinates. The order's coordinates and addresses arrive in initBundle before initView runs,
 * and initView starts location through the permission callback's grant(). The first fix triggers a
 * biking route search from the rider to the end point, and its waypoints fill pointList. Later
 * fixes either check whether the rider has strayed from the route, or are filtered by IsMove and
 * added to pointList before the map is redrawn. pointList and the index constant are shared by the
 * route logic and the track logic.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.utils.Acc;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.map.BikingRouteOverlay;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;
import com.solrorel.shq.utils.map.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿   抢单  ：  取货中 和 跑腿中
 */
public class ReSnatchRunningActivity extends BaseStatusbarActivity implements BaiduMap.OnMapClickListener {


    MapView mMapView;

    private int type;


    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    private MyPermissionCallback mPermissionCallback;
    /**
     * End and start coordinates default to 0 when the extra is missing, so a missing end point
     * plans the route towards latitude 0, longitude 0.
     */
    private double eLongitude;
    private double eLatitude;
    private long orderId;
    private double sLongitude;
    private double sLatitude;
    private String startAddress;
    private String endAddress;
    TextView tv_startAddress;
    TextView tv_endAddress;
    protected OverlayOptions overlay;
    private BitmapDescriptor bitmap;
    private LatLng ll;
    /**
     * Set back to -1 on each biking result and not otherwise read here.
     */
    int nodeIndex = -1;
    boolean useDefaultIcon = false;
    private LatLng latLng;


    BaiduMap mBaiduMap = null;
    TransitRouteResult nowResultransit = null;
    BikingRouteResult nowResultdrive = null;
    private LatLng EndLL;
    private LocationClient mLocClient = null;
    /**
     * Holds the biking route's waypoints in order, and IsMove also appends accepted track fixes to
     * it, so its size covers both kinds of point.
     */
    private List<LatLng> pointList = new ArrayList<>();
    private MapStatusUpdate msUpdate = null;
    private PolylineOptions polyline = null;
    private RoutePlanSearch mSearch = null;
    private boolean isFirstLoc = true;
    private boolean isGetRoute = false;
    /**
     * True while the off-route prompt may be shown: IsGetNewRoute sets it false after showing the
     * dialog, and a new biking result sets it back to true, so the prompt appears at most once per
     * planned route.
     */
    private boolean isGetNewRoute = true;
    /**
     * Index into pointList of the route point the rider is taken to have reached; it only grows,
     * and a new route resets it to 0.
     */
    private int constant = 0;
    /**
     * Counts the first fixes handled by IsMove, up to 10, and is forced to 11 once a fix lands
     * close to the previous one after the sixth.
     */
    private int FLostLoc = 0;
    private int LostLoc = 0;
    /**
     * Fixes no further than this many metres from the last accepted point are not drawn.
     */
    private final Double MinDistance = 2.0;
    private final Double MaxDistance = 90.0;
    private BitmapDescriptor StartBitmap;
    private BitmapDescriptor EndBitmap;
    protected OverlayOptions EndOverlay;
    protected OverlayOptions StartOverlay;
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves type at 0, so the title reads as delivery and all coordinates
            // stay at their default 0.
            type = bundle.getInt("type", 0);
            eLongitude =bundle.getDouble("eLongitude",0);
            eLatitude = bundle.getDouble("eLatitude",0);
            sLongitude = bundle.getDouble("sLongitude",0);
            sLatitude = bundle.getDouble("sLatitude",0);
            startAddress = bundle.getString("startAddress");
            endAddress = bundle.getString("endAddress");
            orderId = bundle.getLong("orderId",0);
        } else {
            type =0;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_running;
    }

    @Override
    protected void initData() {

    }

    TextView tv_right_text ;   TextView tvTitle;
    @Override
    protected void initView() {
        super.initView(this);
        // The sensor manager is used only in onResume and onDestroy to register and unregister the
        // acc listener.
        sm = (SensorManager) getSystemService(getApplicationContext().SENSOR_SERVICE);
        if(type==1){

            tvTitle.setText("取货中" );
        }else{

            tvTitle.setText("跑单中" );
        }
       tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("导航");
        // LatLng takes latitude first, so the two extras are swapped here from their
        // longitude-first order in the bundle.
        EndLL =new LatLng(eLatitude, eLongitude);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_re_marker_overlay);
        StartBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_start);
        EndBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_end);

        tv_startAddress.setText(startAddress);
        tv_endAddress.setText(endAddress);
        mBaiduMap.setOnMapClickListener(this);

        // grant() is called directly rather than after a permission result, so location and route
        // search start as soon as the view is built.
        mPermissionCallback = new MyPermissionCallback();
        mPermissionCallback.grant();

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_SETTINGS is handed to PermissionsUtil together with the same callback, which may start
        // location again.
        if (requestCode == PermissionsUtil.REQUEST_SETTINGS) {
            PermissionsUtil.onActivityResult(this, mPermissionCallback);
        }
    }
    private void startLocation() {

        // The route search must exist before the first fix arrives, because that fix calls
        // StartRoutePlan, which uses mSearch.
        mSearch = RoutePlanSearch.newInstance();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        // Caps zooming at level 18, the same level the map is animated to above.
        mBaiduMap.setMaxAndMinZoomLevel(18f, 1f);

        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is the coordinate type the Baidu map draws in, so fixes can be used as LatLng
        // values without conversion.
        option.setCoorType("bd09ll");
        option.setPriority(1);
        // Asks for a fix every 10 seconds, which sets how often the off-route check and the track
        // redraw run.
        option.setScanSpan(10 * 1000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {


            @Override
            public void onReceiveLocation(BDLocation location) {
                // The last fix is kept in the field ll, and StartRoutePlan and the biking result
                // handler both read it.
                locations = location;
                ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                LogUtils.e("去取货位置","去取货位置distance===" + location.getLatitude()
                        + "location.getLongitude()===" + location.getLongitude());
                // For pickup, the icons are swapped before any route is planned, so the rider's
                // start marker uses the overlay icon and the destination uses the start icon.
                if (type == 1) {
                    LogUtils.e("去取货位置","去取货位置distance===");
                    StartBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_re_marker_overlay);
                    EndBitmap =  BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_start);
                }

                // The first fix centres the map and plans the route. After the rider accepts a
                // re-plan, isGetRoute stays true, so every later fix takes this branch and
                // showRealtimeTrack is no longer called.
                if (isFirstLoc || isGetRoute) {
                    if (!isGetRoute) {
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                        mBaiduMap.animateMapStatus(u);
                        StartRoutePlan();
                    }

                    isFirstLoc = false;
                    // compares the current position with the next two route points
                    if (constant + 1 < pointList.size()) {
                        if (DistanceUtil.getDistance(pointList.get(constant), ll) > DistanceUtil.getDistance(pointList.get(constant + 1), ll)) {
                            if (DistanceUtil.getDistance(pointList.get(constant + 1), ll) > 1000 && isGetNewRoute)
                                IsGetNewRoute();
                            constant++;
                        } else {
                            if (DistanceUtil.getDistance(pointList.get(constant), ll) > 1000 && isGetNewRoute)
                                IsGetNewRoute();
                        }
                    }
                } else {
                    showRealtimeTrack(location);
                }
            }
        });

        mLocClient.start();
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult walkingRouteResult) {
                // Only biking searches are issued here, so driving results only lead to a
                // not-found toast.
                if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(ReSnatchRunningActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                }
                if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult walkingRouteResult) {
                // Only the first route line is used, and its step waypoints are appended in order
                // after the list was cleared by StartRoutePlan.
                if (walkingRouteResult.getRouteLines() != null) {
                    nodeIndex = -1;
                    nowResultdrive = walkingRouteResult;
                    if (walkingRouteResult.getRouteLines().size() > 0) {

                        constant = 0;
                        isGetNewRoute = true;
                        for(int i = 0;i<walkingRouteResult.getRouteLines().get(0).getAllStep().size();i++)
                            pointList.addAll(walkingRouteResult.getRouteLines().get(0).getAllStep().get(i).getWayPoints());
                        // The route is drawn centred on the last fix, ll, not on the route's start
                        // point.
                        drawRealtimePoint(ll);

                    }
                }
            }
        });
    }

    private void drawRealtimePoint(LatLng point) {
        // Clearing the map removes every overlay, so the route, the position marker and the start
        // and end markers are all added again on each redraw.
        mBaiduMap.clear();
        polyline = null;
        msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build());
        overlay = new MarkerOptions().position(point).icon(bitmap).zIndex(9).draggable(true);

        // The route is drawn only after a biking result has arrived and pointList holds between 2
        // and 100000 points.
        if (nowResultdrive != null && pointList.size() >= 2 && pointList.size() <= 100000) {
            // This local variable hides the field overlay, so addMarker below still adds the
            // rider's marker options rather than the route overlay.
            BikingRouteOverlay overlay = new BikingRouteOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(nowResultdrive.getRouteLines().get(0));

            overlay.setSEMarket(false);
            overlay.addToMap();
            overlay.zoomToSpan();
        }
        addMarker();
    }

    protected void showRealtimeTrack(BDLocation location) {
        LogUtils.e("显示实时轨迹=====", "显示实时轨迹");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // A fix at latitude and longitude both within 0.000001 of zero is treated as having no
        // position, and nothing is drawn.
        if (Math.abs(latitude - 0.0) < 0.000001 && Math.abs(longitude - 0.0) < 0.000001) {
            Toast.makeText(this, "当前无轨迹点", Toast.LENGTH_LONG).show();
        } else {
            latLng = new LatLng(latitude, longitude);

            if (IsMove(latLng, location))
                drawRealtimePoint(latLng);
        }
    }
    private void StartRoutePlan() {
        // Emptying the list first keeps the old route's waypoints from mixing with the new
        // result's waypoints, which are appended in the result handler.
        if(pointList !=null||pointList.size()>0){
            pointList.clear();
        }
        PlanNode stNode = PlanNode.withLocation(ll);
        // The start and end markers are built with whatever StartBitmap and EndBitmap hold at call
        // time, so the pickup icon swap must happen before this.
        StartOverlay = new MarkerOptions().position(ll).icon(StartBitmap).zIndex(9);
        PlanNode enNode = PlanNode.withLocation(EndLL);
        EndOverlay = new MarkerOptions().position(EndLL).icon(EndBitmap).zIndex(9);
        // The search is asynchronous, and its result arrives in onGetBikingRouteResult registered
        // in startLocation.
        mSearch.bikingSearch((new BikingRoutePlanOption())
                .ridingType(1)
                .from(stNode)
                .to(enNode));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_right_text: //导航


                Intent mIntent = new Intent(mContext, NaviActivity.class);
                // The end coordinates are passed as Double extras named endLon and endLat.
                mIntent.putExtra("endLon", Double.valueOf(eLongitude));
                mIntent.putExtra("endLat", Double.valueOf(eLatitude));
                startActivity(mIntent);

                break;

        }
    }

    private void IsGetNewRoute() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您已偏移路线,是否重新规划路线？");
        builder.setTitle("路线偏移");
        builder.setPositiveButton("重新规划", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Accepting re-plans from the last fix and sets isGetRoute, which sends all
                // further fixes to the off-route branch instead of the track drawer.
                StartRoutePlan();
                isGetRoute = true;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("按原规划", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        // Set as soon as the dialog is shown, whichever button is chosen, so repeated far-off
        // fixes don't open more dialogs.
        isGetNewRoute = false;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapClick(LatLng ll) {
        mBaiduMap.hideInfoWindow();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Registers the acc object for orientation updates; the matching unregisterListener is in
        // onDestroy.
        sm.registerListener(acc, SensorManager.SENSOR_ORIENTATION,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        if (mSearch != null)
            mSearch.destroy();
        mMapView.onDestroy();
        mMapView = null;
        // mLocClient is created in startLocation, which initView always reaches through grant(),
        // so it is set by the time this runs.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        sm.unregisterListener(acc);
        super.onDestroy();
    }
    protected void addMarker() {
        // Overlays are added in the order path lines, camera move, position marker, start and end
        // markers, so later ones are drawn above earlier ones at equal zIndex.
        if(epolyline != null)
            mBaiduMap.addOverlay(epolyline);//绘制地图路线
        if (msUpdate != null)
            mBaiduMap.setMapStatus(msUpdate);//缩放
        if (polyline != null)
            mBaiduMap.addOverlay(polyline);//绘制地图路线
        if (overlay != null)//添加定位点
            mBaiduMap.addOverlay(overlay);
        if(StartOverlay!=null){
            mBaiduMap.addOverlay(StartOverlay);
        }
        if(EndOverlay!=null){
            mBaiduMap.addOverlay(EndOverlay);
        }

    }

    private final int time = 10*1000;
    private SensorManager sm = null;
    private Acc acc = new Acc();
    private PolylineOptions epolyline = null;
    private DrivingRouteOverlay routeOverlay = null;
    private BDLocation locations = null;
    /**
     * Decides whether a fix is kept. With an empty pointList the point is always appended and
     * accepted, and with a non-empty list it is measured against the last point in the list.
     */
    private boolean IsMove(LatLng point, BDLocation location) {
        if(pointList.size()>=1){
            Double distance = DistanceUtil.getDistance(pointList.get(pointList.size()-1), point);
            // When the acc flags show IsRun without is_Acc, the fix is rejected once and IsRun is
            // cleared.
            if(!acc.is_Acc&&acc.IsRun){
                acc.IsRun = false;
                return false;
            }
            if(FLostLoc<10){
                FLostLoc++;
                // During the first five fixes a jump of more than 10 m replaces the whole list
                // with this single point, which also drops any route waypoints held there. For
                // example, with FLostLoc at 3 and a 15 m jump, the list becomes just this fix.
                if(distance>10&&FLostLoc<6){
                    pointList.clear();
                    pointList.add(point);
                    return false;
                }
                else if(distance>0&&distance<10&&FLostLoc>=6){
                    FLostLoc = 11;
                }
            }
            // A fix within 2 m of the last point returns false here, so nothing is appended and
            // the map isn't redrawn.
            if (distance <= MinDistance) {
                if (distance <= MinDistance || distance >= MaxDistance) {
                    return false;
                }
                if(LostLoc<4){
                    LostLoc++;
                    return false;
                }
                else{
                    Double lat = (point.latitude+pointList.get(pointList.size()-1).latitude)/2;
                    Double lng =(point.longitude+pointList.get(pointList.size()-1).longitude)/2;
                    point = new LatLng(lat,lng);
                }
            }
            // Reached only by a fix that is kept: the counter and the acc flag are reset before
            // the point is appended.
            LostLoc = 0;
            acc.is_Acc = false;
        }
        pointList.add(point);
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_PERMISSION is the location permission request handled by PermissionsUtil.
        if (requestCode == PermissionsUtil.REQUEST_PERMISSION) {
            // Location permission results go to PermissionsUtil, which calls grant() on the same
            // callback and so starts location.
            PermissionsUtil.onRequestPermissionsResult(this, mPermissionCallback, Manifest.permission.ACCESS_FINE_LOCATION, grantResults);
        }

        if (requestCode == authBaseRequestCode) {
            for (int ret : grantResults) {
                // A non-zero result means that permission was not granted, so the toast reports
                // the missing base location permission.
                if (ret != 0) {
                    Toast.makeText(this, "缺少定位基本的权限!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (requestCode == authComRequestCode) {
            for (int ret : grantResults) {
                if (ret != 0) {
                    return;
                }
            }
        }
    }

    /**
     * grant() is the single path into startLocation, used both by initView and by PermissionsUtil
     * after a permission or settings result.
     */
    class MyPermissionCallback implements PermissionsUtil.PermissionCallback {
        @Override
        public void grant() {
            startLocation();
        }
    }

}
