// Stand-in for the Baidu search SDK's RouteStep: one leg of a route, with its distance, duration and way points.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    int distance;
    int duration;
    List<LatLng> wayPoints;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
