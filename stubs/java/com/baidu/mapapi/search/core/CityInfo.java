// Stand-in for the Baidu search SDK's CityInfo: a city suggested for an ambiguous keyword, with its hit count.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
    public int num;
}
