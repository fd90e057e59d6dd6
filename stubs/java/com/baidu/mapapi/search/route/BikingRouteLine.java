// Stand-in for the Baidu search SDK's BikingRouteLine: a biking route (a straight line in this stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    public static class BikingStep extends RouteStep {
    }

    BikingRouteLine(RouteNode start, RouteNode end, double speed) {
        straight(start, end, speed, new BikingStep());
    }
}
