// Stand-in for the Baidu search SDK's DrivingRouteLine: a driving route (a straight line in this stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends RouteStep {
    }

    DrivingRouteLine(RouteNode start, RouteNode end, double speed) {
        straight(start, end, speed, new DrivingStep());
    }
}
