package com.solrorel.shq.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * Draws a riding route: the route line and, unless turned off, its start and end markers.
 */
public class BikingRouteOverlay extends RouteOverlay<BikingRouteLine> {

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap, 0xFFF58A1F);
    }
}
