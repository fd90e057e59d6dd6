/*
 * Wraps the Baidu LocationClient to fetch the device location once or repeatedly and hands it to a
 * caller's LocationCallback as a LocationInfo. A constructor builds the shared option with
 * address, POI list and bd09ll coordinates and registers one listener. Each get method stores the
 * callback, sets a location mode and starts the client. The listener reads that callback and
 * isContinuity, stopping the client after a fix in single-shot mode. After destry, the get methods
 * need a new instance, such as the one restartLoacation returns.
 */
package com.solrorel.shq.baiye.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.List;

/**
 * 百度定位服务
 *
 */

public class LocationUtil {

    private final String TAG = "LocationUtil";
    private LocationClient locationClient;
    private LocationClientOption option;
    /**
     * Only the latest callback is kept, so calling another get method before a fix arrives sends
     * results to the new callback.
     */
    private LocationCallback callback;
    /**
     * Read by the listener: false stops the client after each delivered location.
     */
    private boolean isContinuity = false;
    /**
     * Reaches the option only through the second constructor's setScanSpan; the first constructor
     * never sets a scan span.
     */
    private int intervalTime = 10000;

    public LocationUtil(Context context) {
        option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setCoorType("bd09ll");     //bd09ll  百度经纬度坐标系
        // This mode is replaced by whichever get method runs, since each sets its own mode before
        // start.
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        locationClient = new LocationClient(context, option);
        locationClient.registerLocationListener(new LocationListener());
    }

    /**
     * @param isContinuity 定位是否为连续定位，true为连续定位，false为单次定位
     * @param intervalTime 定位间隔
     */
    public LocationUtil(Context context, boolean isContinuity, int intervalTime) {
        this.isContinuity = isContinuity;
        this.intervalTime = intervalTime;
        option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setCoorType("bd09ll");     //bd09ll  百度经纬度坐标系
        // The listener still stops the client after one fix when isContinuity is false, whatever
        // this interval is.
        option.setScanSpan(intervalTime);
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        locationClient = new LocationClient(context, option);
        locationClient.registerLocationListener(new LocationListener());
    }

    /**
     * 获取定位信息
     *
     * @param callback
     */
    public void getLocation(LocationCallback callback) {
        this.callback = callback;
        // The option object is shared, so this mode stays in it until another get method changes
        // it; setLocOption pushes the change to the client before start.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 获取定位信息 用网络
     *
     * @param callback
     */
    public void getLocationWitchNetwork(LocationCallback callback) {
        this.callback = callback;
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 获取定位信息 用GPS
     *
     * @param callback
     */
    public void getLocationWitchGPS(LocationCallback callback) {
        this.callback = callback;
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 销毁定位
     */
    public void destry() {
        // Nulling the client makes a second call a no-op, but the get methods cannot be used on
        // this instance afterwards. Errors from stop or setLocOption are caught and only printed.
        try {
            if (locationClient != null) {
                locationClient.stop();
                locationClient.setLocOption(null);
                locationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启
     *
     * @param context
     * @return
     */
    public LocationUtil restartLoacation(Context context) {
        // A live client is restarted with its current option and this is returned. After destry, a
        // new single-shot instance with default settings is returned, so callers must use the
        // return value and pass a callback again.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.start();
            return this;
        }
        return new LocationUtil(context);
    }

    private class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Single-shot mode stops the client first, so it stops even when no callback is set.
            if (!isContinuity) {
                locationClient.stop();
            }

            if (callback == null) {
                Log.w(TAG, "The get location callback is null!");
                return;
            }

            // A fix fails only when both the address string and the POI list are null. A location
            // with either one goes to success, and its missing fields stay null.
            if (bdLocation.getAddrStr() == null && bdLocation.getPoiList() == null) {
                callback.fail();
            } else {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setProvince(bdLocation.getProvince());
                locationInfo.setCity(bdLocation.getCity());
                locationInfo.setDistrict(bdLocation.getDistrict());
                locationInfo.setStreet(bdLocation.getStreet());
                locationInfo.setAddress(bdLocation.getAddrStr());
                // Coordinates are passed on as text through String.valueOf(double), e.g. 12.5
                // becomes "12.5".
                locationInfo.setLongitude(String.valueOf(bdLocation.getLongitude()));
                locationInfo.setLatitude(String.valueOf(bdLocation.getLatitude()));
                locationInfo.setPoiList(bdLocation.getPoiList());
                callback.success(locationInfo);
            }
            Log.i("Location", String.valueOf(bdLocation.getAddrStr()));
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Codes 1 to 8 are only logged with the messages shown, code 9 also restarts the
            // client, and any other code is ignored.
            switch (diagnosticType) {
                case 1:
                    Log.i(TAG, "建议开启GPS");
                    break;
                case 2:
                    Log.i(TAG, "建议开启WIFI");
                    break;
                case 3:
                    Log.w(TAG, "网络异常！");
                    break;
                case 4:
                    Log.w(TAG, "未获得定位权限！");
                    break;
                case 5:
                    Log.w(TAG, "无法获取任何定位依据，建议开启GPS");
                    break;
                case 6:
                    Log.w(TAG, "无法获取任何定位依据，建议开启WIFI或插入SIM卡");
                    break;
                case 7:
                    Log.w(TAG, "飞行模式开启导致定位失败");
                    break;
                case 8:
                    Log.w(TAG, "定位服务定位失败，百度的锅");
                    break;
                case 9:
                    Log.w(TAG, "搞什么鬼，发生什么了？");
                    locationClient.restart();
                    break;
            }
        }
    }

    /**
     * 定位回调接口
     */
    public interface LocationCallback {
        /**
         * Called by the listener: success with a filled LocationInfo, or fail when neither an
         * address nor a POI list came back.
         */
        void success(LocationInfo locationInfo);

        void fail();
    }

    /**
     * 地址信息Bean
     */
    public static class LocationInfo {
        /**
         * Holds the values copied from the SDK location, with longitude and latitude already
         * turned into strings.
         */
        private String province;
        private String city;
        private String district;
        private String street;
        private String address;
        private String longitude;
        private String latitude;
        private List<Poi> poiList;

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public List<Poi> getPoiList() {
            return poiList;
        }

        /**
         * Private, so only LocationUtil's listener can set the POI list; other code can only read
         * it.
         */
        private void setPoiList(List<Poi> poiList) {
            this.poiList = poiList;
        }
    }
}
