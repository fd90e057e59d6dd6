/*
 * Plain holder for one place: coordinates, name, address and city.
 */
package com.solrorel.shq.baiye.map;

import com.baidu.mapapi.model.LatLng;

public class BeanMyPoiInfo {
  public LatLng location;//位置坐标
  public String name;//名称
  public String address;//详细地址
  public String city;
}
