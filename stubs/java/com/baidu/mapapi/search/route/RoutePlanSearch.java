// Stand-in for the Baidu search SDK's RoutePlanSearch: routes as straight lines from start to end, with distance and time.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.StubAsync;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Each search gives exactly one straight-line route, timed at a fixed speed, and the driving
 * policy is ignored. The Baidu SDK instead plans along roads through its servers. This stub offers
 * no transit, mass transit or indoor search.
 */
public class RoutePlanSearch {
    /** Travel speeds in metres per second: 40 km/h by car, 20 km/h by e-bike, 15 km/h by bike, 4.3 km/h on foot. */
    private static final double DRIVING_SPEED = 40 / 3.6, EBIKE_SPEED = 20 / 3.6, BIKING_SPEED = 15 / 3.6,
            WALKING_SPEED = 4.3 / 3.6;

    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    private static boolean valid(PlanNode from, PlanNode to) {
        return from != null && to != null && from.location != null && to.location != null;
    }

    private static RouteNode node(PlanNode p) {
        return new RouteNode(p.location, null);
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final DrivingRouteResult r = new DrivingRouteResult();
        if (valid(option.from, option.to)) {
            r.routeLines = new ArrayList<>(Collections.singletonList(
                    new DrivingRouteLine(node(option.from), node(option.to), DRIVING_SPEED)));
        } else {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetDrivingRouteResult(r);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final WalkingRouteResult r = new WalkingRouteResult();
        if (valid(option.from, option.to)) {
            r.routeLines = new ArrayList<>(Collections.singletonList(
                    new WalkingRouteLine(node(option.from), node(option.to), WALKING_SPEED)));
        } else {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetWalkingRouteResult(r);
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final BikingRouteResult r = new BikingRouteResult();
        if (valid(option.from, option.to)) {
            r.routeLines = new ArrayList<>(Collections.singletonList(
                    new BikingRouteLine(node(option.from), node(option.to),
                            option.ridingType == 1 ? EBIKE_SPEED : BIKING_SPEED)));
        } else {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetBikingRouteResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
