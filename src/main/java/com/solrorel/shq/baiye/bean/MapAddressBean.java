/*
 * Carries map-page values: names and addresses of the selected and current positions, plus nearby
 * points. poiInfoList starts as an empty list rather than null.
 */
package com.solrorel.shq.baiye.bean;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图页面传值实体类
 */

public class MapAddressBean {
    public String addressSelectName;//选择的位置详名字
    public String addressSelectDetail;//选择的位置详细地址
    public String addressCurrentName;//当前位置详名字
    public String addressCurrentDetail;//当前位置详细地址
    public List<PoiInfo> poiInfoList = new ArrayList<>();//从请求回来的周边位置
}
