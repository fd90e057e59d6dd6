// Stand-in for the Baidu search SDK's PoiResult: one page of places found by a POI search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;
    List<PoiAddrInfo> addrs;
    List<CityInfo> suggestCities;
    int totalPoiNum;
    int currentPageNum;
    int totalPageNum;

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    /** Address-only hits; the place book holds named places only, so this is always null. */
    public List<PoiAddrInfo> getAllAddr() {
        return addrs;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCities;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }
}
