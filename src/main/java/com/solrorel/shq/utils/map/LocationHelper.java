/*
 * Runs one Baidu location session at a time and hands its outcome to one registered callback.
 * start replaces any running client with a new one that asks for bd09ll coordinates, an address
 * and a POI list. The listener passes each fix to onLocation, which stops the client after the
 * first report, whether it succeeds or fails. The client is therefore null between sessions, and
 * onLocation uses that to ignore late fixes.
 */
package com.solrorel.shq.utils.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.utils.SharedPreferencesHelper;

/**
 * One shared location session for the home pages and the city picker. A fix with address,
 * province and city is saved as the current LocationData (what LocationDataUtil reads), reported
 * to the callback and ends the session; a failed fix is reported as an error.
 */
public class LocationHelper {
    private static LocationHelper instance;

    private LocationClient client;
    private LocationCallBack callBack;
    private Context context;
    /**
     * Held in a field so that stop unregisters the same listener instance that start registered.
     */
    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            onLocation(location);
        }
    };

    public interface LocationCallBack {
        void successLocationCallBack(String country, String province, double latitude, double longitude,
                                     String address, String street, String city, String cityCode);

        void errorLocationCallBack();
    }

    /**
     * Created lazily; synchronized so that concurrent first calls still get one instance.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Only one callback is held: a later call replaces the earlier one, and null means results are
     * not reported.
     */
    public void setLocationCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void start(Context context) {
        // The application context is kept rather than the caller's, because this singleton lives
        // longer than any one screen.
        this.context = context.getApplicationContext();
        // Ends a session that is still running, so two clients never report to the same listener.
        stop();
        client = new LocationClient(this.context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
        client.registerLocationListener(listener);
        client.start();
    }

    public void stop() {
        if (client != null) {
            client.unRegisterLocationListener(listener);
            client.stop();
            client = null;
        }
    }

    private void onLocation(BDLocation location) {
        // client is null after stop, so a fix that arrives after its session has ended is ignored.
        if (client == null || location == null) {
            return;
        }
        int type = location.getLocType();
        // Only GPS, network and offline location types count as a fix; any other type is handled
        // like a missing address.
        boolean fixed = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation;
        if (!fixed || location.getAddrStr() == null || location.getProvince() == null || location.getCity() == null) {
            stop();
            if (callBack != null) {
                callBack.errorLocationCallBack();
            }
            return;
        }
        LocationData data = new LocationData();
        data.setLatitude(location.getLatitude());
        data.setLongitude(location.getLongitude());
        data.setAddrStr(location.getAddrStr());
        data.setCountry(location.getCountry());
        data.setCountryCode(location.getCountryCode());
        data.setProvince(location.getProvince());
        data.setCity(location.getCity());
        data.setCityCode(location.getCityCode());
        data.setDistrict(location.getDistrict());
        data.setStreet(location.getStreet());
        data.setStreetNumber(location.getStreetNumber());
        data.setLocationDescribe(location.getLocationDescribe());
        data.setTime(location.getTime());
        data.setLocType(type);
        data.setRadius(location.getRadius());
        // Saved before stop and before the callback, so the stored location is already current
        // when the callback reads it.
        SharedPreferencesHelper.save(context, data);
        stop();
        if (callBack != null) {
            callBack.successLocationCallBack(location.getCountry(), location.getProvince(), location.getLatitude(),
                    location.getLongitude(), location.getAddrStr(), location.getStreet(), location.getCity(),
                    location.getCityCode());
        }
    }
}
