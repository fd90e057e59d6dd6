/*
 * Lets the user pick an exact point on a Baidu map and returns its province, city, district,
 * street address and coordinate to the caller through the activity result. At start initView
 * either marks and reverse-geocodes a passed coordinate, geocodes the passed district and address,
 * or waits for the first location fix when no address was given. Dragging the map moves the marker
 * on each frame and reverse-geocodes the map center when the drag ends. Map SDK callbacks post
 * message codes to the main-thread handler, and every result is written into one shared
 * MapAddressBean that the list adapter renders. The flags isSelectAddress, isSelectCurrent and
 * isChoessAddress each switch off one later update after a move the code started itself.
 */
package com.solrorel.shq.baiye.map;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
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
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.MapAddressBean;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.map.adapter.AdapterAddressMainAdapter;
import com.solrorel.shq.baiye.map.adapter.ItemClickListener;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.view.activity.ChooseAdressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for view clicks, POI search results, geocoder results and list item taps,
 * so all these callbacks read and write the same fields below.
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener, OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, ItemClickListener {

    /**
     * initBundleData and initView use these views without null checks, so they must already be
     * bound when those methods run.
     */
    LinearLayout llBasetitle;
    ImageView heat_backe;
    TextView tv_basetitle_title;
    TextView tv_basetitle_ok;
    MapView address_map;
    TextView address_city;
    TextView address_search;
    RecyclerView address_recyclerview;

    private BaiduMap baiduMap;
    /**
     * Coordinate returned by the confirm button; it is set from the start extras, from the first
     * location fix, and from the map center on every map move.
     */
    private LatLng latLng;
    //获取geo检索结果返回值
    private GeoCodeResult geoCodeResult;
    //逆地理编码的参数：地理位置点的经纬度信息
    private ReverseGeoCodeOption reverseGeoCodeOption;
    //正向地理编码的参数：城市（city）和地址（address）
    private GeoCodeOption geoCodeOption;
    private MarkerOptions markerOptions;
    private LocationClient locationClient;
    private MyLocationListenner myLocationListenner;

    //地址转坐标的结果
    private final int GEOCODER_RESULT = 1;
    //添加图标
    private final int ADDMARKER = 2;
    //获得逆地址编码
    private final int GETREVERSEGEOCODE = 3;
    //选择地址
    private final int CHOOSEARESS = 4;
    //选择的地址
    private final int SELECTADDRESS = 5;

    /**
     * 权限请求常量
     */
    private final int REQUEST_FINE_LOCATION = 6;
    /**
     * onRequestPermissionsResult handles every request code other than REQUEST_FINE_LOCATION the
     * same way as this one.
     */
    private final int REQUEST_COARSE_LOCATION = 7;
    private final int SEARCH_ADDRESS = 8;
    /**
     * Posted to the handler, which then runs clearDate; SEARCH_ADDRESS and CHOOSEARESS are
     * activity request codes, while the other constants are handler message codes.
     */
    private final int CLEAR_DATE = 9;
    /**
     * Only the first fix writes latLng; later fixes, such as a re-location from list row 0, update
     * just the current-location fields.
     */
    private boolean isFristLocation = true;
    private String province;
    private String city;
    private String district;
    private String address;
    private GeoCoder geoCoder = null;
    private PoiSearch mPoiSearch = null;
    private PoiInfo poiInfo;
    private TipsDialog tipsDialog;
    /**
     * Set by initView when no district or address was supplied, and used once by the first fix to
     * take that fix as the selected place.
     */
    private boolean isUseCurrentLocation = false;
    /**
     * One instance is shared with the adapter; the code changes its fields in place and then
     * passes it to setMapAddressBean again so the list redraws.
     */
    private MapAddressBean mapAddressBean = new MapAddressBean();
    private AdapterAddressMainAdapter adapterAddressAdapter;//地图地址列表适配器
    //当前位置经度
    private double curentLng;
    //当前位置纬度
    private double currentLat;
    //当前位置坐标
    private LatLng currentLatLng;
    //当前位置省份
    private String currentProvince;
    //当前位置市
    private String currentCity;
    //当前位置区
    private String currentDistrict;
    //当前位置详细地址
    private String currentAddress;
    //是否是选择地址
    private boolean isSelectAddress = false;
    //是否是选择当前位置
    private boolean isSelectCurrent = false;
    //是否是选择附近地址
    private boolean isChoessAddress = false;
    /**
     * Created on first use with zoom 18; later calls only replace the target, so the zoom level
     * stays the same.
     */
    MapStatus.Builder builder;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * @param context
     * @param province 省份
     * @param city     城市
     * @param district 区县
     * @param address  地址
     */
    public static void startActivity(Activity context, String province, String city
            , String district, String address, LatLng latLng, int requestCode) {
        // The coordinate goes inside a nested Bundle under "bundle"/"latLng", which is where
        // initBundleData reads it; the result intent uses the key "LatLng" instead.
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("address", address);
        Bundle bundle = new Bundle();
        bundle.putParcelable("latLng", latLng);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (address_map != null) {
            //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
            address_map.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (address_map != null) {
            //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
            address_map.onPause();
        }

    }


    /**
     * Unregisters and stops location updates, destroys both search instances and turns off the
     * location layer before the MapView itself is destroyed and super runs.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时销毁定位
        if (locationClient != null) {
            //取消监听函数
            if (myLocationListenner != null) {
                locationClient.unRegisterLocationListener(myLocationListenner);
            }
            locationClient.stop();
        }
        //释放地理编码检索实例
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        //关闭定位图层
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (address_map != null) {
            address_map.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initBundleData() {
        // initView branches on province, city, district, address and latLng, so these extras must
        // be read before init runs.
        tv_basetitle_ok.setText("确定坐标");
        tv_basetitle_title.setText("选择详细地址");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        address = getIntent().getStringExtra("address");
        // Reads the nested bundle that startActivity always adds; an intent built another way must
        // also include it.
        latLng = getIntent().getBundleExtra("bundle").getParcelable("latLng");
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);

        // When no district was passed, the label stays empty until a reverse-geocode result fills
        // it.
        if (district != null) address_city.setText(district);
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.by_activity_map_address;
    }


    @Override
    public void showResult(Object t, String tag) {
        // Closes the loading dialog; no network result is processed on this screen.
        if (promptDialog != null) promptDialog.dismiss();
        try {

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(ApiException e, String tag) {
        if (promptDialog != null) promptDialog.dismiss();
    }

    /**
     * 初始化地图和地址列表
     */
    private void initView() {
        // The search instances are created before the branches below because those branches call
        // geoCoder and geoCodeOption.
        baiduMap = address_map.getMap();
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        adapterAddressAdapter = new AdapterAddressMainAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        address_recyclerview.setLayoutManager(mLinearLayoutManager);
        address_recyclerview.setAdapter(adapterAddressAdapter);
        adapterAddressAdapter.setMapAddressBean(mapAddressBean);
        initPoiOrSuggestOrGeoSearch();
        // A passed coordinate is marked, centered and reverse-geocoded. With a missing district or
        // address, the first location fix supplies the place. Otherwise the text address is
        // geocoded.
        if (latLng != null && !"".equals(latLng)) {
            addMarker(latLng);
            setMapStatus(latLng);
            getReverseGeoCodeResult(latLng);
        } else if (district == null || "".equals(district) || address == null || "".equals(address)) {
            isUseCurrentLocation = true;
        } else {
            /**
             * 地址处理
             */
            String addressStr = address;
            // Example: province "P", city "C", district "D" and address "PCDRoad 5" give
            // addressStr "Road 5", so the query is "DRoad 5" in city "C"; replace removes every
            // occurrence of the prefix.
            String addressPre = province + city + district;
            if (addressStr.contains(addressPre)) {
                addressStr = addressStr.replace(addressPre, "");
            }
            geoCoder.geocode(geoCodeOption.city(city).address(district + addressStr));
        }


        // The location layer and its icon are set up before checkLocation so that fixes from
        // startLocation can be drawn at once.
        baiduMap.setMyLocationEnabled(true);
        //自定义图标
        MyLocationConfiguration config = new
                MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false,
                BitmapDescriptorFactory.fromResource(R.drawable.by_address_gps));
        baiduMap.setMyLocationConfiguration(config);
        checkLocation();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.heat_backe:
                    finish();
                    break;
                case R.id.address_city:
                    // The region picked there comes back in onActivityResult under CHOOSEARESS.
                    startActivityForResult(new Intent(this, ChooseAdressActivity.class), CHOOSEARESS);
                    break;
                case R.id.address_search:
                    // The search screen gets the current region and returns the chosen PoiInfo
                    // under the extra "PoiInfo", which onActivityResult reads.
                    Intent intent = new Intent(this, SearchAddressActivity.class);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("district", district);
                    startActivityForResult(intent, SEARCH_ADDRESS);
                    break;
                case R.id.tv_basetitle_ok:
                    // The dialog is built only once, but its confirm listener reads the fields
                    // when it fires, so it always returns the latest selection.
                    if (tipsDialog == null) {
                        tipsDialog = new TipsDialog(AddressActivity.this);
                        tipsDialog.setQureListener(
                                new TipsDialog.TipsDialogQureListener() {
                                    @Override
                                    public void qureListener() {
                                        Intent intent = new Intent();
                                        intent.putExtra("province", province);
                                        intent.putExtra("city", city);
                                        intent.putExtra("district", district);
                                        String addressText = address;
                                        if (!StringTools.isEmpty(addressText)) {
                                            // Strips the region prefix, so "PCDRoad 5" with
                                            // province "P", city "C" and district "D" is returned
                                            // as "Road 5".
                                            addressText = addressText.replace(province + city + district, "");
                                        }
                                        intent.putExtra("address", addressText);
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("LatLng", latLng);
                                        intent.putExtra("bundle", bundle);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }).setContent("确定当前选择位置为店铺坐标?").setTitle("温馨提示").setLeftTextViewVis(View.VISIBLE).setRighTextColor(Color.parseColor("#f86b1f"));
                    }
                    tipsDialog.show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断使用权限
     */
    private void checkLocation() {
        // The network provider is checked first and needs coarse permission; the GPS provider
        // needs fine permission; when neither is enabled, location is not started.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_COARSE_LOCATION}, REQUEST_COARSE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_COARSE_LOCATION}, REQUEST_COARSE_LOCATION);
            }
        } else {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
                }
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A new client and listener are created on each call, and only after a permission check
        // passes, so locationClient stays null while permission is missing.
        locationClient = new LocationClient(this);
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locOption = new LocationClientOption();
        myLocationListenner = new MyLocationListenner();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListenner);
        //打开GPS
        locOption.setOpenGps(true);
        //设置返回经纬度坐标类型
        locOption.setCoorType("bd09ll");
        //需要地址信息
        locOption.setIsNeedAddress(true);
        //设置定位模式为高精度
        locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置locationClientOption
        locationClient.setLocOption(locOption);
        //启动LocationClient,开始定位
        locationClient.start();
    }


    /**
     * 实现定位回调，定位信息会存放在bdLocation中
     */
    private class MyLocationListenner extends BDAbstractLocationListener {
        /**
         * Every fix updates the location dot and the "current location" row; only the first fix
         * may also change the selected place.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            try {
                if (promptDialog != null) promptDialog.dismiss();
                if (bdLocation == null || address_map == null) {
                    showToast("获取定位失败!");
                    return;
                }
                // A fix counts as failed only when both the address string and the POI list are
                // missing.
                if (bdLocation.getAddrStr() == null && bdLocation.getPoiList() == null) {
                    showToast("获取定位失败!");
                    return;
                }
                curentLng = bdLocation.getLongitude();
                currentLat = bdLocation.getLatitude();
                LogUtils.e(" 当前位置: ", "curentLng = " + curentLng + " ; currentLat =" + currentLat);
                setMyLocationData(currentLat, curentLng);

                currentLatLng = new LatLng(currentLat, curentLng);
                currentProvince = bdLocation.getProvince();
                currentCity = bdLocation.getCity();
                currentDistrict = bdLocation.getDistrict();
                // Example: street "Main Rd" and street number "8" give "Main Rd8", which is the
                // row title; the detail line adds province, city and district in front.
                currentAddress = bdLocation.getAddress().street + bdLocation.getAddress().streetNumber;
                mapAddressBean.addressCurrentName = currentAddress;
                mapAddressBean.addressCurrentDetail = currentProvince + currentCity
                        + currentDistrict + bdLocation.getAddress().street + bdLocation.getAddress().streetNumber;

                if (adapterAddressAdapter != null)
                    adapterAddressAdapter.setMapAddressBean(mapAddressBean);
                // The first fix only centers the map when no start address was given; the
                // centering animation then fires onMapStatusChange, which posts ADDMARKER to draw
                // the marker.
                if (isFristLocation) {
                    isFristLocation = false;
                    latLng = new LatLng(currentLat, curentLng);
                    if (isUseCurrentLocation) {
                        isUseCurrentLocation = false;
                        province = currentProvince;
                        city = currentCity;
                        district = currentDistrict;
                        address = currentAddress;
                        getReverseGeoCodeResult(latLng);
                        setMapStatus(latLng);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            if (promptDialog != null) promptDialog.dismiss();
            showToast("获取定位失败!");
        }
    }

    /**
     * 初始化
     */
    private void initPoiOrSuggestOrGeoSearch() {
        // Both instances send their results back to this activity; if creation throws, geoCoder
        // stays null and later geocode calls fail.
        try {
            //实例化GeoCoder
            geoCoder = GeoCoder.newInstance();
            //设置监听事件
            geoCoder.setOnGetGeoCodeResultListener(this);
            geoCodeOption = new GeoCodeOption();

            //搜索和检索
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 画图标
     *
     * @param ll 地图坐标
     */
    private void addMarker(LatLng ll) {
        // Clearing the map first keeps exactly one marker; one MarkerOptions object is reused and
        // only its position changes.
        try {
            baiduMap.clear();
            //构建Marker图标
            if (markerOptions == null) {
                markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.by_address_move));
            }
            //设置marker坐标点
            markerOptions.position(ll);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置定位图层参数
     *
     * @param Lat 纬度
     * @param Lon 经度
     */
    private void setMyLocationData(double Lat, double Lon) {
        //定位数据加载
        MyLocationData myLocationData = new MyLocationData.Builder()
                .accuracy(40f)
                .latitude(Lat)
                .longitude(Lon)
                .build();
        // The accuracy radius is fixed at 40 and does not come from the fix.
        if (baiduMap != null) baiduMap.setMyLocationData(myLocationData);
    }

    /**
     * 逆地址编码在线请求接口
     *
     * @param latLng 需要转换为地址的坐标点
     */
    private void getReverseGeoCodeResult(LatLng latLng) {
        // The option object is reused for every request; the answer arrives later in
        // onGetReverseGeoCodeResult.
        if (reverseGeoCodeOption == null) {
            reverseGeoCodeOption = new ReverseGeoCodeOption();
        }
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 设置地图状态
     *
     * @param latLng
     */
    private void setMapStatus(LatLng latLng) {
        // The animation fires the map status listener, so each call here also moves the marker
        // and, unless isSelectAddress is set, reverse-geocodes the new center.
        try {
            if (builder == null) {
                builder = new MapStatus.Builder();
                //设置缩放级别
                builder.zoom(18);
            }
            //目标点在屏幕中心点，也就是屏幕重心在此点位上
            builder.target(latLng);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // Only logs the result.
        LogUtils.e("onGetPoiDetailResult", result.address);
    }

    /**
     * Holds the last POI search result; each new result replaces it before it is added to the
     * bean.
     */
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    private List<PoiAddrInfo> poiAddrInfoList = new ArrayList<>();

    @Override
    public void onGetPoiResult(PoiResult result) {
        // An empty or null result clears the selection and the list through CLEAR_DATE.
        if (result == null || result.getAllPoi() == null || result.getAllPoi().size() <= 0) {
            if (handler != null) handler.sendEmptyMessage(CLEAR_DATE);
        } else {
            poiInfoList.clear();
            poiInfoList.addAll(result.getAllPoi());
            if (result.getAllAddr() != null && result.getAllAddr().size() > 0) {
                // POIs with an empty address take the address of the first address entry in the
                // result.
                for (PoiInfo poiInfo : poiInfoList) {
                    if ("".equals(poiInfo.address)) {
                        poiInfo.address = result.getAllAddr().get(0).address;
                    }
                }
            }
            address = poiInfoList.get(0).address;
            // POIs are appended to the bean list, which keeps the entries it already holds.
            if (poiInfoList.size() > 0) mapAddressBean.poiInfoList.addAll(poiInfoList);
            adapterAddressAdapter.setMapAddressBean(mapAddressBean);
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        // Only logs the result.
        LogUtils.e("onGetPoiIndoorResult", result.getmArrayPoiInfo().toString());
    }


    /**
     * 地址转坐标
     *
     * @param result
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        //获取地理编码结果
        geoCodeResult = result;
        // Stores the result and posts GEOCODER_RESULT, so the null or error check and the map move
        // run on the main thread.
        if (handler != null) {
            handler.sendEmptyMessage(GEOCODER_RESULT);
        }
        if (result != null && result.getLocation() != null) {
            LogUtils.e("onGetGeoCodeResult", result.getAddress() + " lat = "
                    + result.getLocation().latitude + " lng " + result.getLocation().longitude);
        }
    }

    /**
     * 坐标转地址
     *
     * @param result 搜索结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Fills the selected row, region fields, address and nearby POI list from the result, then
        // resets the one-shot flags on both the normal and the exception path.
        try {
            if (result != null) {
                // When the current location was chosen, its name and detail, copied in
                // itemClickListener, are kept instead of being replaced by the geocoded street.
                if (!isSelectCurrent) {
                    mapAddressBean.addressSelectName = "";
                }
                if (result.getAddressDetail() != null) {
                    province = result.getAddressDetail().province;
                    city = result.getAddressDetail().city;
                    district = result.getAddressDetail().district;
                    address_city.setText(district);
                    if (!isSelectCurrent) {
                        mapAddressBean.addressSelectName = result.getAddressDetail().street;
                    }
                }
                String addressText = result.getAddress();
                address = addressText;
                if (!isSelectCurrent) {
                    mapAddressBean.addressSelectDetail = addressText;
                }

                // The POI list is replaced, not appended, so the list shows only places near the
                // new point.
                mapAddressBean.poiInfoList.clear();
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    if (result.getPoiList().size() > 0)
                        mapAddressBean.poiInfoList.addAll(result.getPoiList());
                }
                adapterAddressAdapter.setMapAddressBean(mapAddressBean);
            }
            isSelectCurrent = false;
            isChoessAddress = false;
        } catch (Exception e) {
            isSelectCurrent = false;
            isChoessAddress = false;
            e.printStackTrace();
        }
    }

    /**
     * 地图滑动监听
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 状态改变开始 手动移动
         * @param mapStatus
         */
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        /**
         *  正在移动
         */
        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // On each frame of a move, latLng follows the map center and ADDMARKER redraws the
            // marker there, unless isChoessAddress is set.
            if (mapStatus == null || mapStatus.target == null) {
                return;
            }
            latLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
            if (handler != null) handler.sendEmptyMessage(ADDMARKER);
        }

        /**
         * 状态结束
         * @param mapStatus
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // When a move ends, the new center is reverse-geocoded, except when the move came from
            // choosing a list POI; isSelectAddress is cleared either way, so it affects one move
            // only.
            if (mapStatus != null && mapStatus.target != null && !isSelectAddress) {
                isChoessAddress = false;
                latLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                getReverseGeoCodeResult(latLng);
            }
            isSelectAddress = false;
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

    };

    /**
     * item点击
     *
     * @param postion  位置
     * @param object   数据
     */
    @Override
    public void itemClickListener(int postion, Object object) {
        try {
            // Row 0 restarts location to refresh the current-location row; this needs a client, so
            // nothing happens without location permission, and the loading dialog is closed in
            // onReceiveLocation.
            if (postion == 0) {
                //重新定位
                if (locationClient != null) {
                    if (promptDialog != null) promptDialog.showLoading("");
                    if (locationClient != null) {
                        locationClient.stop();
                        locationClient.start();
                    }
                }
            } else if (postion == 1) {
                // Row 1 is a POI; it is stored in the poiInfo field because the SELECTADDRESS
                // handler reads it from there.
                if (object == null) return;
                poiInfo = (PoiInfo) object;
                if (poiInfo != null) {
                    if (poiInfo.location != null)
                        handler.sendEmptyMessage(SELECTADDRESS);
                }
            } else if (postion == 2) {
                // Row 2 copies the current-location text into the selected row; isSelectCurrent
                // keeps it from being overwritten by the reverse geocode that the map move causes.
                if (currentLatLng != null) {
                    isSelectCurrent = true;
                    mapAddressBean.addressSelectName = mapAddressBean.addressCurrentName;
                    mapAddressBean.addressSelectDetail = mapAddressBean.addressCurrentDetail;
                    setMapStatus(currentLatLng);
                    addMarker(currentLatLng);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限请求结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either request code starts location when the first result is granted; a denial leaves
        // the screen without a location fix.
        if (requestCode == REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startLocation();
            }
        } else {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startLocation();
            }
        }
    }

    /**
     * 界面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SEARCH_ADDRESS) {
                // A searched POI clears the old list, is reverse-geocoded, and is centered;
                // isChoessAddress stops ADDMARKER during the animation until the move ends.
                PoiInfo poiInfo = data.getExtras().getParcelable("PoiInfo");
                if (poiInfo != null) {
                    if (handler != null) handler.sendEmptyMessage(CLEAR_DATE);
                    getReverseGeoCodeResult(poiInfo.location);
                    isChoessAddress = true;
                    setMapStatus(poiInfo.location);
                    addMarker(poiInfo.location);
                }
            } else if (requestCode == CHOOSEARESS) {
                // A new region clears the selection and address, then geocodes the district within
                // the city; GEOCODER_RESULT moves the map there.
                if (handler != null) handler.sendEmptyMessage(CLEAR_DATE);
                province = data.getExtras().getString("province");
                city = data.getExtras().getString("city");
                district = data.getExtras().getString("district");
                address_city.setText(district);
                address = "";
                geoCoder.geocode(geoCodeOption.city(city).address(district));
            }
        }
    }


    /**
     * 清空数据
     */
    private void clearDate() {
        // Clears the selected name, detail, address and POI list, then scrolls the list back to
        // the top row.
        mapAddressBean.addressSelectName = "";
        mapAddressBean.addressSelectDetail = "";
        address = "";
        mapAddressBean.poiInfoList.clear();
        adapterAddressAdapter.setMapAddressBean(mapAddressBean);
        address_recyclerview.scrollToPosition(0);
    }


    /**
     * 主线程处理
     */
    private Handler handler = new Handler() {
        // Created during field initialization on the main thread, so every message is handled on
        // the UI thread where views may be changed.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    //转换地址信息
                    case GEOCODER_RESULT:
                        //检查搜索结果
                        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            showToast("未搜索到结果");
                        } else {
                            //设置地图状态
                            setMapStatus(geoCodeResult.getLocation());
                        }
                        break;
                    //更新页面位置图标
                    case ADDMARKER:
                        //是否选择地址了
                        if (latLng != null && !isChoessAddress) {
                            addMarker(latLng);
                        }
                        break;
                    //逆转地址编码
                    case GETREVERSEGEOCODE:
                        if (latLng != null) {
                            getReverseGeoCodeResult(latLng);
                        }
                        break;
                    //选择具体地址之后
                    case SELECTADDRESS:
                        // isSelectAddress stops the end-of-move reverse geocode from overwriting
                        // the chosen POI; only city and address change, while province and
                        // district keep their earlier values.
                        isSelectAddress = true;//选择了地址
                        city = poiInfo.city;
                        address = poiInfo.address;
                        setMapStatus(poiInfo.location);
                        mapAddressBean.addressSelectName = poiInfo.name;
                        mapAddressBean.addressSelectDetail = poiInfo.address;
                        adapterAddressAdapter.setMapAddressBean(mapAddressBean);
                        address_recyclerview.scrollToPosition(0);
                        break;
                    case CLEAR_DATE:
                        clearDate();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


}
