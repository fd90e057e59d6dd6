// Stand-in for the Baidu search SDK's TransitRouteResult: Transit route answers (never produced by this stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
