/*
 * Wraps one Orders object in a public field named order.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.fastshopping.order.Orders;

public class PushMessageEntity {
	public Orders order;// (对象): 订单Entity
}
