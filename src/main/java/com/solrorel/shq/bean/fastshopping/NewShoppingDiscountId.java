/*
 * Identifier parts for NewShoppingDiscountBean, held as five public Strings in a Serializable
 * class.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class NewShoppingDiscountId implements Serializable {
	public String inc;// ": "4303af",
	public String machine;// ": "b1ca9",
	public String time;// ": 5999565,
	public String timeSecond;// ": 1446796773,
	public String timestamp;// ": 2977349289

}
