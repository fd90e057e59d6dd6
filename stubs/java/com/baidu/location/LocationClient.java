// Stand-in for the Baidu location SDK's LocationClient: reports a fix taken from system properties (stub.location.*) or the place book.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.StubPlaces;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The position comes from the system properties stub.location.lat / .lng (default: the first place of the
 * place book) and the address from stub.location.province / .city / .cityCode / .district / .street /
 * .streetNumber / .address (default: the nearest place of the place book). stub.location.type sets the
 * fix's type; an error type (62, 63, 167) gives a fix with no position. Fixes arrive on the main thread,
 * once per start()/requestLocation(), and every scanSpan ms while started when the scan span is 1000 or more.
 */
public final class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation fix = fix();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            if (started && option.scanSpan >= 1000) {
                main.removeCallbacks(this);
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        if (option != null) this.option = option;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        request();
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix; 0 = accepted, 1 = the client is not started. */
    public int requestLocation() {
        // The SDK also returns 2 when no listener is registered and 6 when requests come too close
        // together; this stub only ever gives 0 or 1.
        if (!started) return 1;
        request();
        return 0;
    }

    private void request() {
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    private static String prop(String key, String def) {
        String v = System.getProperty("stub.location." + key);
        return v == null || v.isEmpty() ? def : v;
    }

    private BDLocation fix() {
        BDLocation loc = new BDLocation();
        loc.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        boolean gps = option.locationMode == LocationClientOption.LocationMode.Device_Sensors
                || option.openGps && option.locationMode == LocationClientOption.LocationMode.Hight_Accuracy;
        int gpsType = gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        loc.locType = Integer.parseInt(prop("type", String.valueOf(gpsType)));
        if (loc.locType != BDLocation.TypeGpsLocation && loc.locType != BDLocation.TypeNetWorkLocation
                && loc.locType != BDLocation.TypeOffLineLocation) {
            return loc;
        }
        List<StubPlaces.Place> places = StubPlaces.all();
        StubPlaces.Place home = places.isEmpty() ? null : places.get(0);
        double lat = Double.parseDouble(prop("lat", home == null ? "0" : String.valueOf(home.location.latitude)));
        double lng = Double.parseDouble(prop("lng", home == null ? "0" : String.valueOf(home.location.longitude)));
        LatLng here = new LatLng(lat, lng);
        // The option's coordinate type is ignored here, so coordinates go out exactly as
        // configured, whereas the SDK returns them in the system set by setCoorType.
        loc.latitude = lat;
        loc.longitude = lng;
        loc.radius = loc.locType == BDLocation.TypeGpsLocation ? 10f : 40f;
        if (loc.locType == BDLocation.TypeGpsLocation) {
            // Fixed values stand in for measurements: every GPS fix reports 8 satellites and
            // direction 0, and speed and altitude stay 0, where the SDK reports what the device
            // measured.
            loc.satelliteNumber = 8;
            loc.direction = 0f;
        }
        StubPlaces.Place near = StubPlaces.nearest(here);
        if (option.isNeedAddress) {
            String province = prop("province", near == null ? null : near.province);
            String city = prop("city", near == null ? null : near.city);
            String district = prop("district", near == null ? null : near.district);
            String street = prop("street", near == null ? null : near.street);
            String number = prop("streetNumber", near == null ? null : near.streetNumber);
            String cityCode = prop("cityCode", near == null ? null : near.cityCode);
            // The country is always 中国 with code "0", whatever the position, while the SDK reports
            // the real country of the fix.
            String full = prop("address", "中国" + (province == null || province.equals(city) ? "" : province)
                    + nz(city) + nz(district) + nz(street) + nz(number));
            loc.address = new Address(full, "中国", "0", province, city, cityCode, district, street, number);
        }
        if (option.isNeedLocationDescribe && near != null) {
            loc.locationDescribe = "在" + near.name + "附近";
        }
        if (option.isNeedLocationPoiList) {
            List<Poi> pois = new ArrayList<>();
            for (StubPlaces.Place p : StubPlaces.nearby(here, null, 1000)) {
                double d = DistanceUtil.getDistance(here, p.location);
                pois.add(new Poi(p.toPoiInfo().uid, p.name, Math.max(0, 1 - d / 1000)));
            }
            loc.poiList = pois;
        }
        return loc;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
