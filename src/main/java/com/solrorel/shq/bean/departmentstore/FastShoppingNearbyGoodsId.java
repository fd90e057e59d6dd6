/*
 * Serializable holder of time values (timeSecond, time, date, timestamp) and two ints, machine and
 * inc.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

/**
 *	快速购物-附近商家  商品信息jsonbean_id
 *
 */
public class FastShoppingNearbyGoodsId implements Serializable{
	public int timeSecond;
	public String time;
	public String date;
	public String timestamp;
	public int machine;
	public int inc;
}
