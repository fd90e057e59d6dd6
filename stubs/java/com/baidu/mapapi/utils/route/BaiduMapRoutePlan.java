// Stand-in for the Baidu map SDK's BaiduMapRoutePlan: hands a route to the Baidu Maps app, which is never installed here.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {
    private static RouteParaOption lastRequest;

    /** Records the request and answers false: there is no Baidu Maps app on this device. */
    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        if (option == null || context == null) throw new IllegalArgumentException("para or context can not be null");
        if (option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("start point or end point can not be null");
        }
        lastRequest = option;
        return false;
    }

    /** The last route handed over, or null (stand-in accessor for inspection). */
    public static RouteParaOption getLastRequest() {
        return lastRequest;
    }
}
