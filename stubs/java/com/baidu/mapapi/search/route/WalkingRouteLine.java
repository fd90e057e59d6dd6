// Stand-in for the Baidu search SDK's WalkingRouteLine: a walking route (a straight line in this stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
    }

    WalkingRouteLine(RouteNode start, RouteNode end, double speed) {
        straight(start, end, speed, new WalkingStep());
    }
}
