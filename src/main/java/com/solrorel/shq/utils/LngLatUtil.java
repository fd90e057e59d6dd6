/*
 * Wraps Baidu geocoding: getLngLat turns a city and address into coordinates, and getAddstr turns
 * coordinates into an address. Each call creates its own GeoCoder and reports through a callback
 * set beforehand. Results arrive asynchronously in the listener. A missing callback therefore
 * throws inside the listener's try and is only printed.
 */
package com.solrorel.shq.utils;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class LngLatUtil {

    private LngLogCallBack lngLogCallBack;
    private AddressCallBack addressCallBack;

    /**
     * Hold the coordinates from the last successful geocode result.
     */
    private double latitude;
    private double longitude;

    /**
     * 获取经纬度
     */
    public void getLngLat(Activity activity, String city, String addstr) {
        // 地址编码
        //创建GeoCoder对象
        GeoCoder geoCoder = GeoCoder.newInstance();
        //设置回调
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //获取经纬度是回调该方法
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                try {
                    // A null result or any error code calls errorLocationCallBack and stops, so
                    // the coordinates below come only from a successful search.
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        lngLogCallBack.errorLocationCallBack();
                        return;
                    }
                    //返回对应的经纬度
                    if (geoCodeResult != null) {
                        latitude = geoCodeResult.getLocation().latitude;
                        longitude = geoCodeResult.getLocation().longitude;
                        lngLogCallBack.successLocationCallBack(latitude, longitude);
                    } else {
                        lngLogCallBack.errorLocationCallBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //获取地址名称时是回调该方法
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    if (reverseGeoCodeResult != null) {
                        if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        }
                    }
                    latitude = reverseGeoCodeResult.getLocation().latitude;
                    longitude = reverseGeoCodeResult.getLocation().longitude;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //调用获取经纬度方法
        geoCoder.geocode(new GeoCodeOption().city(city)
                .address(addstr));
    }

    /**
     * The listener reads this field when the result fires, so it must be set before then, ideally
     * before calling getLngLat.
     */
    public void setLngLatCallBack(LngLogCallBack lngLogCallBack) {
        this.lngLogCallBack = lngLogCallBack;
    }

    /**
     * Receives the forward-geocoding outcome of getLngLat.
     */
    public interface LngLogCallBack {
        void successLocationCallBack(double latitude, double longitude);

        void errorLocationCallBack();
    }

    /**
     * Parameters come longitude first, but LatLng takes latitude first, so each pair is swapped
     * when built; the result is whatever DistanceUtil computes between the two points.
     */
    public static double getDistance(double startLng, double startLat, double endLng, double endLat) {
        double distance = 0.00;
        distance = DistanceUtil.getDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
        return distance;
    }

    /**
     * 根据经纬度获取地址
     */
    public void getAddstr(double startLat, double startLng) {
        GeoCoder geoCoder;
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null) {
                    SearchResult.ERRORNO errrr = geoCodeResult.error;
                    if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    // A null result or any error code calls errorAddressCallBack; otherwise the
                    // address text is passed to successAddressCallBack.
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        addressCallBack.errorAddressCallBack();
                        return;
                    }
                    //获取地址名称
                    String addstr = reverseGeoCodeResult.getAddress();
                    addressCallBack.successAddressCallBack(addstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 反地理编码查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(startLat, startLng)));
    }

    /**
     * Receives the reverse-geocoding outcome of getAddstr.
     */
    public interface AddressCallBack {
        void successAddressCallBack(String addstr);

        void errorAddressCallBack();
    }

    /**
     * Must be set before getAddstr's result arrives, or the listener throws and only prints the
     * error.
     */
    public void setAddressCallBack(AddressCallBack addressCallBack) {
        this.addressCallBack = addressCallBack;
    }

}
