package com.solrorel.shq.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Draws a driving route: the route line and its start and end markers. Subclasses may change the
 * markers and the line colour.
 */
public class DrivingRouteOverlay extends RouteOverlay<DrivingRouteLine> {

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap, 0xFF3A8FE4);
    }
}
