/*
 * Response envelope: an int code, a message and a MyOrderEntity payload.
 */
package com.solrorel.shq.bean.fastshopping.order;

public class OrderBeanRoot {

	public int code;
	public MyOrderEntity data;
	public String message;

}
