// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.status = status;
        return u;
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.target = target;
        return u;
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.target = target;
        u.zoom = zoom;
        return u;
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.bounds = bounds;
        return u;
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.zoom = zoom;
        return u;
    }

    public static MapStatusUpdate zoomBy(float amount) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.zoomBy = amount;
        return u;
    }
}
