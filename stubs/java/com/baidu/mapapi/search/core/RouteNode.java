// Stand-in for the Baidu search SDK's RouteNode: the start or end point of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final LatLng location;
    private final String title;

    public RouteNode(LatLng location, String title) {
        this.location = location;
        this.title = title;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }
}
