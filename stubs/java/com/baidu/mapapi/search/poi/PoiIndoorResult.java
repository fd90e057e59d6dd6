// Stand-in for the Baidu search SDK's PoiIndoorResult: indoor search answers (the stand-in has no indoor data).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiIndoorResult extends SearchResult {
    private final List<PoiInfo> poiInfos = new ArrayList<>();

    public List<PoiInfo> getmArrayPoiInfo() {
        return poiInfos;
    }
}
