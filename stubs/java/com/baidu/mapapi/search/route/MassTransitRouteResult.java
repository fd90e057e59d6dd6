// Stand-in for the Baidu search SDK's MassTransitRouteResult: MassTransit route answers (never produced by this stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
