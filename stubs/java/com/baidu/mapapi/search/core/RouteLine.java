// Stand-in for the Baidu search SDK's RouteLine: a planned route (here a straight line from start to end).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private RouteNode starting;
    private RouteNode terminal;
    private int distance;
    private int duration;
    private List<T> steps = new ArrayList<>();

    /** Makes this line the straight leg from start to end, travelled at speed metres per second. */
    protected void straight(RouteNode start, RouteNode end, double speed, T step) {
        starting = start;
        terminal = end;
        LatLng a = start.getLocation(), b = end.getLocation();
        distance = (int) Math.round(DistanceUtil.getDistance(a, b));
        duration = (int) Math.round(distance / speed);
        step.distance = distance;
        step.duration = duration;
        step.wayPoints = new ArrayList<>(Arrays.asList(a, b));
        steps = new ArrayList<>();
        steps.add(step);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Travel time in seconds. */
    public int getDuration() {
        return duration;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
