// Stand-in for the Baidu search SDK's GeoCoder: address <-> point, answered from the stand-in's place book.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.StubAsync;
import com.baidu.mapapi.search.StubPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers come from a fixed local list of places on the device, not from Baidu's servers as in the
 * SDK. Each result still reaches the listener later, through a posted task, and destroy stops any
 * answer that has not yet been delivered.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Finds the first place of the city whose name or address holds the given address. */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.address == null) return false;
        List<StubPlaces.Place> found = StubPlaces.find(option.address, option.city);
        final GeoCodeResult r = new GeoCodeResult();
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.location = found.get(0).location;
            r.address = option.address;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetGeoCodeResult(r);
            }
        });
        return true;
    }

    /** Describes the point by its nearest place, with the places within the radius, nearest first. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        StubPlaces.Place nearest = StubPlaces.nearest(option.location);
        if (nearest == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.location = option.location;
            r.address = nearest.address();
            ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
            c.province = nearest.province;
            c.city = nearest.city;
            c.district = nearest.district;
            c.street = nearest.street;
            c.streetNumber = nearest.streetNumber;
            r.addressDetail = c;
            List<PoiInfo> pois = new ArrayList<>();
            for (StubPlaces.Place p : StubPlaces.nearby(option.location, null, option.radius)) {
                pois.add(p.toPoiInfo());
            }
            r.poiList = pois;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
