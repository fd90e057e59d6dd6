/*
 * Wraps the Baidu location client in static state so that one location session runs at a time.
 * start registers a shared listener, applies options and starts the client. The listener copies
 * each result into a LocationData. Once address, province and city are all present, it reports the
 * coordinates to the MapCallBack, saves the record through SharedPreferencesHelper when an
 * Activity is held, and stops. Some error types call errorCallBack instead. The latest POI list is
 * kept for getPoiList.
 */
package com.solrorel.shq.utils.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationUtil {
    /**
     * A single listener instance is shared, so the unregister call in stop matches the listener
     * that start registered.
     */
    private static MyLocationListener myListener = new MyLocationListener();
    /**
     * Set through setLocationUtil and possibly null. Every use checks it first.
     */
    private static MapCallBack mapCallBack;
    private static LocationClient mLocationClient;
    /**
     * Only start(Activity) assigns this field, and stop clears it after halting a running client.
     * The listener saves results only while it is non-null.
     */
    static Activity activity;
    /**
     * Overwritten by every received location, complete or not.
     */
    private static List<Poi> poiList;
    /**
     * 基础权限组
     */
    private final static int authBaseRequestCode = 1;
    /**
     * The permission set that hasBasePhoneAuth checks one by one.
     */
    public final static String[] authBaseArr = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // 启动定位
    public static void start(Activity activity) {
        try {
            // Stopping first unregisters and halts any running client before a new one replaces
            // it.
            stop();
            LocationUtil.activity = activity;
            // On Android 6.0 and above, without the fine location permission, no client is created
            // and nothing starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasBasePhoneAuth()) {
                EasyPermissions.hasPermissions(LocationUtil.activity, Manifest.permission.ACCESS_FINE_LOCATION);
                return;
            }
            // A new client is built for each call and bound to the given activity.
            mLocationClient = new LocationClient(LocationUtil.activity);
            // 注册定位监听
            mLocationClient.registerLocationListener(myListener);
            //初始化定位
            initLocation();
            // 启动定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 启动定位
    public static void start(Context context, Activity activity) {
        // Unlike start(Activity), this reuses an existing client, does not stop it first and
        // leaves the activity field unchanged. Results are saved only if that field is still
        // non-null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasBasePhoneAuth()) {
                return;
            }
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(context);
            }
            // 注册定位监听
            mLocationClient.registerLocationListener(myListener);
            //初始化定位
            initLocation();
            // 启动定位
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 停止定位
    public static void stop() {
        try {
            // Only a started client is unregistered and stopped. A client that was created but
            // never started is left as it is.
            if (mLocationClient != null && mLocationClient.isStarted()) {
                // 注销定位监听
                mLocationClient.unRegisterLocationListener(myListener);
                // 停止定位
                mLocationClient.stop();
                activity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位
     */
    private static void initLocation() {
        // Options must be applied before mLocationClient.start(), and both start methods follow
        // that order. mLocationClient must already be non-null.
        try {
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setCoorType("bd09ll");

            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            option.setScanSpan(2000);

            //可选，设置是否需要地址信息
            option.setIsNeedAddress(true);

            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setOpenGps(true);

            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setLocationNotify(true);

            //可选，设置是否需要位置语义化描述
            option.setIsNeedLocationDescribe(true);

            //可选，设置是否需要周边POI信息
            option.setIsNeedLocationPoiList(true);

            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.setIgnoreKillProcess(false);

            //可选，设置是否允许返回模拟GPS结果
            option.setEnableSimulateGps(false);

            // Settings used: high accuracy, bd09ll coordinates, a 2000 ms repeat interval, GPS on,
            // address, description and POI list requested, and simulated GPS refused.
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for every result while the client is started. A result can end the session, report an
     * error, or do nothing and wait for the next 2-second update.
     */
    private static class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            if (location == null) return;
            try {
                // Results that arrive after stop are ignored, because the client is no longer
                // started.
                if (mLocationClient == null) return;
                if (!mLocationClient.isStarted()) return;

                String time = location.getTime();
                int locType = location.getLocType();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                float radius = location.getRadius();
                String addrStr = location.getAddrStr();
                String country = location.getCountry();
                String countryCode = location.getCountryCode();
                String city = location.getCity();
                String cityCode = location.getCityCode();
                String district = location.getDistrict();
                String street = location.getStreet();
                String streetNumber = location.getStreetNumber();
                String locationDescribe = location.getLocationDescribe();
                String buildingID = location.getBuildingID();
                String buildingName = location.getBuildingName();
                String floor = location.getFloor();
                String province = location.getProvince();
                // Kept even when the rest of the result is incomplete.
                poiList = location.getPoiList();

                LocationData locationData = new LocationData();
                locationData.setLatitude(latitude);
                locationData.setLongitude(longitude);
                locationData.setAddrStr(addrStr);
                locationData.setTime(time);
                locationData.setStreetNumber(streetNumber);
                locationData.setLocationDescribe(locationDescribe);
                locationData.setBuildingID(buildingID);
                locationData.setBuildingName(buildingName);
                locationData.setCity(city);
                locationData.setCityCode(cityCode);
                locationData.setCountry(country);
                locationData.setFloor(floor);
                locationData.setDistrict(district);
                locationData.setStreet(street);
                locationData.setCountryCode(countryCode);
                locationData.setLocType(locType);
                locationData.setRadius(radius);
                locationData.setProvince(province);

                // Success needs all three fields to be non-null. A fix that has coordinates but a
                // null city keeps the client polling every 2 seconds.
                if (addrStr != null && province != null && city != null) {
                    LogUtils.e("=================", "===============mapCallBack");
                    if (mapCallBack != null) {
                        mapCallBack.successCallBack(latitude, longitude);
                    }
                    LogUtils.e("=================", "===============mapCallBack" + activity);
                    LogUtils.e("=================", "===============mapCallBack" + locationData);
                    if (activity != null) {
                        // The held activity serves as the Context. LocationDataUtil later reads
                        // back the same record type.
                        SharedPreferencesHelper.save(activity, locationData);
                    }
                    // stop unregisters the listener and clears activity. The later stop in this
                    // method returns early once the client is no longer started.
                    stop();
                }

                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    //GPS定位结果
                    double speed = location.getSpeed();    // 单位：公里每小时
                    int satellite = location.getSatelliteNumber();    //获取卫星数
                    double height = location.getAltitude();    //获取海拔高度信息，单位米
                    double direction = location.getDirection();    //获取方向信息，单位度
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    String operator = location.getOperators();
                    //运营商信息，如果不确定当前是哪家运营商，则需要异常处理
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    //离线定位结果
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    // A server error reports failure and ends the session.
                    if (mapCallBack != null) {
                        mapCallBack.errorCallBack();
                    }
                    stop();
                    //服务端网络定位失败
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    // Network and criteria failures report an error but leave the client running.
                    // errorCallBack can therefore fire on each 2-second update until a complete
                    // result arrives.
                    if (mapCallBack != null) {
                        mapCallBack.errorCallBack();
                    }
                    //网络不同导致定位失败，请检查网络是否通畅

                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    if (mapCallBack != null) {
                        mapCallBack.errorCallBack();
                    }
                    //无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成该结果，可以试着重启手机
                }
                if (addrStr != null && province != null && city != null) {
                    //停止定位
                    if (mLocationClient != null) {
                        stop();
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed so that the SDK callback returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Success delivers only the coordinates. Other fields are read through LocationDataUtil after
     * the save.
     */
    public interface MapCallBack {
        void successCallBack(double latitude, double longitude);

        void errorCallBack();
    }

    /**
     * Null until the first location result arrives.
     */
    public static List<Poi> getPoiList() {
        return poiList;
    }

    /**
     * 是否拥有基本的定位权限
     */
    public static boolean hasBasePhoneAuth() {
        // Uses the application context from AppContext, not the held activity, so it works before
        // any start call.
        PackageManager pm = AppContext.context().getPackageManager();
        for (String auth : authBaseArr) {
            // Returns false at the first permission that is not granted.
            if (pm.checkPermission(auth, AppContext.context().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces any earlier callback. Passing null detaches it, because every use checks for null.
     */
    public static void setLocationUtil(MapCallBack mapCallBack) {
        LocationUtil.mapCallBack = mapCallBack;
    }
}
