// Stand-in for the Baidu map SDK's BaiduMap: the map controller, keeping overlays, status, my-location data and listeners as state.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Map state is held in memory: map type and my-location data are only stored and read back, status
 * changes take effect at once while listeners hear of them later on the main thread, and taps
 * arrive only through tap(), which picks the nearest visible marker or else the map.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** The SDK opens on Beijing at zoom 12 until told otherwise. */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0f, 0f);
    private float maxZoom = 21f, minZoom = 4f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private InfoWindow infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnPolylineClickListener polylineClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay o = options.createOverlay();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> out = new ArrayList<>();
        if (options != null) {
            for (OverlayOptions o : options) out.add(addOverlay(o));
        }
        return out;
    }

    void removeOverlay(Overlay o) {
        overlays.remove(o);
    }

    /** The overlays now on the map, in the order they were added (stand-in accessor for inspection). */
    public final List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Removes every overlay and the info window. */
    public final void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * The duration is ignored: the status jumps to its end value at once, where the SDK animates
     * over durationMs.
     */
    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.applyTo(mapStatus, mapView == null ? 0 : mapView.getWidth());
        float z = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        mapStatus = new MapStatus(next.target, z, next.rotate, next.overlook);
        final MapStatus status = mapStatus;
        // Like the SDK, listeners hear about the change later, on the main thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusChangeListener;
                if (l == null) return;
                l.onMapStatusChangeStart(status);
                l.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) return;
        maxZoom = Math.min(21f, max);
        minZoom = Math.max(4f, min);
        if (mapStatus.zoom > maxZoom || mapStatus.zoom < minZoom) {
            changeStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom));
        }
    }

    public final float getMaxZoomLevel() {
        return maxZoom;
    }

    public final float getMinZoomLevel() {
        return minZoom;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final MyLocationData getLocationData() {
        return myLocationData;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    /** Shows the window's view over the map (one window at a time). */
    public final void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (mapView != null && window != null) mapView.showInfoView(window.view);
    }

    public final void hideInfoWindow() {
        if (infoWindow != null && mapView != null) mapView.removeInfoView(infoWindow.view);
        infoWindow = null;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Stored but never called, since tap() only reaches markers or the map; the SDK also reports
     * taps on polylines and, through onMapPoiClick, on map POIs.
     */
    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    /** A tap on the map at point: the marker nearest to it (within about 30 px at the current zoom) is clicked, else the map. */
    void tap(LatLng point) {
        Marker hit = null;
        double best = metresPerPixel() * 30;
        for (Overlay o : overlays) {
            if (o instanceof Marker && o.visible) {
                double d = com.baidu.mapapi.utils.DistanceUtil.getDistance(((Marker) o).position, point);
                if (d <= best) {
                    best = d;
                    hit = (Marker) o;
                }
            }
        }
        if (hit != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(hit);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** Ground metres per screen pixel at the current zoom (level 18 = 0.6 m per pixel, halving per level). */
    double metresPerPixel() {
        return 0.6 * Math.pow(2, 18 - mapStatus.zoom);
    }
}
