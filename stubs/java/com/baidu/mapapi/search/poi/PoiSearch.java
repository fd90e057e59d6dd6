// Stand-in for the Baidu search SDK's PoiSearch: nearby place search over the stand-in's place book.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.StubAsync;
import com.baidu.mapapi.search.StubPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Results come from a fixed local list of places rather than Baidu's servers, and the option's
 * sort type is ignored. A page capacity of zero or less falls back to 10.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places matching the keyword within the radius of the centre, nearest first, one page of them. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) return false;
        List<StubPlaces.Place> found = StubPlaces.nearby(option.location, option.keyword, option.radius);
        int cap = option.pageCapacity > 0 ? option.pageCapacity : 10;
        final PoiResult r = new PoiResult();
        r.totalPoiNum = found.size();
        r.totalPageNum = (found.size() + cap - 1) / cap;
        r.currentPageNum = option.pageNum;
        int from = option.pageNum * cap;
        if (from >= found.size() || from < 0) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> page = new ArrayList<>();
            for (StubPlaces.Place p : found.subList(from, Math.min(found.size(), from + cap))) page.add(p.toPoiInfo());
            r.pois = page;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetPoiResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
