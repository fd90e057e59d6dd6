/*
 * Serializable response wrapper whose data field carries a list of NewShoppingDiscountBean
 * entries, alongside code and message.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class NewShoppingDiscountRoot implements Serializable {
	public String equipmentData;// ": "",
	public String message;// ": "",
	public int code;// ": 0,
	public List<NewShoppingDiscountBean> data;
}
