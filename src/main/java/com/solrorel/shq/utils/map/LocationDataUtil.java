/*
 * Read-only accessors for the last saved location record, loaded through SharedPreferencesHelper
 * by the LocationData class. Each getter loads the record and returns a fixed fallback when
 * nothing is stored. Otherwise it loads the record a second time and returns one field from it.
 * Most fallbacks are an empty string or zero. Latitude and longitude fall back to 23.132 and
 * 113.332, and city and address fall back to 广州. The record is written by the location listener
 * once a result carries address, province and city.
 */
package com.solrorel.shq.utils.map;

import android.content.Context;

import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.utils.SharedPreferencesHelper;

public class LocationDataUtil {
    public static String getAddressName(Context context){
        // Every getter calls load twice when a record exists: once here for the null test and once
        // more for the returned field.
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // A null record means nothing has been saved yet. The caller then gets "" instead of null,
        // but a stored field can still be null.
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getName();
    }
    public static String getTime(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getTime();
    }
    public static int getLocType(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // 0 stands for "no saved record" here, and the caller cannot tell it apart from a stored
        // type of 0.
        if (locationData == null)return 0;
        else return SharedPreferencesHelper.load(context,LocationData.class).getLocType();
    }
    public static double getLatitude(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // This fallback and the one in getLongitude give callers a non-zero position to show
        // before any location result has been saved.
        if (locationData == null)return 23.132;
        else return SharedPreferencesHelper.load(context,LocationData.class).getLatitude();
    }
    public static double getLongitude(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return 113.332;
        else return SharedPreferencesHelper.load(context,LocationData.class).getLongitude();
    }
    public static float getRadius(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // The radius falls back to 0 when no record exists.
        if (locationData == null)return 0;
        else return SharedPreferencesHelper.load(context,LocationData.class).getRadius();
    }
    public static String getAddrStr(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // This fallback matches getCity, so address and city agree before the first save.
        if (locationData == null)return "广州";
        else {
            String addrStr = SharedPreferencesHelper.load(context,LocationData.class).getAddrStr();
            // replace removes every occurrence, not only a leading one. For example, 中国广东省广州市
            // becomes 广东省广州市.
            if (addrStr.contains("中国")){
                return addrStr.replace("中国","");
            }else {
                // Without the country prefix the text is returned as stored, read through a third
                // load.
                return SharedPreferencesHelper.load(context,LocationData.class).getAddrStr();
            }
        }
    }
    public static String getCountry(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getCountry();
    }
    public static String getCountryCode(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getCountryCode();
    }
    public static String getCity(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // The city fallback is the same 广州 that getAddrStr uses.
        if (locationData == null)return "广州";
        else return SharedPreferencesHelper.load(context,LocationData.class).getCity();
    }
    public static String getCityCode(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        // This and the getters below all share one pattern: "" with no record, otherwise the
        // stored field as it is.
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getCityCode();
    }
    public static String getDistrict(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getDistrict();
    }
    public static String getStreet(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getStreet();
    }
    public static String getStreetNumber(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getStreetNumber();
    }
    public static String getLocationDescribe(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getLocationDescribe();
    }
    public static String getBuildingID(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getBuildingID();
    }
    public static String getBuildingName(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getBuildingName();
    }
    public static String getFloor(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getFloor();
    }
    public static String getProvince(Context context){
        LocationData locationData = SharedPreferencesHelper.load(context,LocationData.class);
        if (locationData == null)return "";
        else return SharedPreferencesHelper.load(context,LocationData.class).getProvince();
    }
}
