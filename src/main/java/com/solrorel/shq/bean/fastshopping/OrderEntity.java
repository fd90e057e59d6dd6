/*
 * Carries a single order number as one public String field.
 */
package com.solrorel.shq.bean.fastshopping;

public class OrderEntity {
	public String   orderno ;// (字符串): 订单号
}
