/*
 * Serializable response wrapper: code and message describe the outcome, and data carries the list
 * of NearbyShopBean shops.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class NearbyShopRoot implements Serializable {

	public String equipmentData;// : "",
	public String message;// : "",
	public int code;// : 0,

	public List<NearbyShopBean> data;// : ""
}
