package com.solrorel.shq.baiye.bean;

import com.solrorel.shq.baiye.utils.LocationUtil;

/**
 * The chosen or located address of the alliance home (province, city, district, street and
 * position), saved in the preferences; the fields are those of a location result.
 */
public class AdressBean extends LocationUtil.LocationInfo {
}
