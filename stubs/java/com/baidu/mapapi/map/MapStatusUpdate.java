// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to apply to a map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

public final class MapStatusUpdate {
    MapStatus status;
    LatLng target;
    float zoom = Float.NaN;
    float zoomBy;
    LatLngBounds bounds;

    MapStatusUpdate() {
    }

    MapStatus applyTo(MapStatus current, int viewWidthPx) {
        LatLng t = current.target;
        float z = current.zoom, r = current.rotate, o = current.overlook;
        if (status != null) {
            if (status.target != null) t = status.target;
            if (!Float.isNaN(status.zoom)) z = status.zoom;
            if (!Float.isNaN(status.rotate)) r = status.rotate;
            if (!Float.isNaN(status.overlook)) o = status.overlook;
        }
        if (target != null) t = target;
        if (!Float.isNaN(zoom)) z = zoom;
        z += zoomBy;
        if (bounds != null) {
            t = bounds.getCenter();
            // Zoom level at which the bounds' diagonal fits the view: each level halves metres per pixel
            // (level 18 is about 0.6 m per pixel near the equator in this stand-in's scale).
            double span = DistanceUtil.getDistance(bounds.northeast, bounds.southwest);
            int px = viewWidthPx > 0 ? viewWidthPx : 720;
            if (span > 0) z = (float) (18 - Math.log(span / (px * 0.6)) / Math.log(2));
        }
        return new MapStatus(t, z, r, o);
    }
}
