/*
 * Holds the parts of a shop identifier as six public String fields; NearbyShopBean uses it as the
 * type of its _id.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

public class NearbyShopIdBean extends Root<NearbyShopIdBean> {

	public String date;// 20:44
	public String inc;// 0083cf
	public String machine;// "8488f"，
	public String time;// 5015,
	public String timeSecond;// 1437889471,
	public String timestamp;// 1085676416

}
