/*
 * One map search suggestion: a place name and its address.
 */
package com.solrorel.shq.baiye.bean;

/**
 * 地图上方搜索list实体类
 */

public class MapSuggestionBean {
    public String name;
    public String address;
}
