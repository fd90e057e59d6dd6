package com.solrorel.shq.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the driving, walking and riding overlays: one line through the way points of
 * every step, and start and end markers (setSEMarket(false) leaves them out).
 */
abstract class RouteOverlay<L extends RouteLine<? extends RouteStep>> extends OverlayManager {

    private final int defaultColor;
    private L mRouteLine;
    private boolean withMarkers = true;

    RouteOverlay(BaiduMap baiduMap, int defaultColor) {
        super(baiduMap);
        this.defaultColor = defaultColor;
    }

    public void setData(L line) {
        mRouteLine = line;
    }

    /** Whether the start and end markers are drawn. */
    public void setSEMarket(Boolean withMarkers) {
        this.withMarkers = withMarkers != null && withMarkers;
    }

    /** Icon of the start marker; null uses the default. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Icon of the end marker; null uses the default. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** Colour of the line; 0 uses the default. */
    public int getLineColor() {
        return 0;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        for (RouteStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        if (points.size() >= 2) {
            int color = getLineColor();
            options.add(new PolylineOptions().points(points).width(10).color(color != 0 ? color : defaultColor).zIndex(0));
        }
        if (withMarkers) {
            if (mRouteLine.getStarting() != null) {
                BitmapDescriptor start = getStartMarker();
                options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).zIndex(10)
                        .icon(start != null ? start : BitmapDescriptorFactory.fromResource(R.mipmap.location_mark)));
            }
            if (mRouteLine.getTerminal() != null) {
                BitmapDescriptor end = getTerminalMarker();
                options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).zIndex(10)
                        .icon(end != null ? end : BitmapDescriptorFactory.fromResource(R.mipmap.location_mark)));
            }
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
