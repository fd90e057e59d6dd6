/*
 * Serializable carrier that bundles an order list, a selected Orders, a ShippingAddress, one
 * ListOrderDetails, and type and position values, so they travel as one object.
 */
package com.solrorel.shq.bean.fastshopping.order;

import java.io.Serializable;
import java.util.List;

//临时用来传递购物车信息的实体类
public class MyOrderBean implements Serializable{
	public List<Orders>ordersList;

	public int type;
	public int position;
	public ShippingAddress shippingAddress;
	public Orders orders;
	public ListOrderDetails listOrderDetails;
	/**
	 * Not a constructor parameter, so it must be assigned directly after construction.
	 */
	public int listOrderDetailsPosition;
	public int page_type;// 1表示订单列表的再次购买 2 从订单详情页点过去都 3表示通过微信支付
	/**
	 * Leaves every field at its default: null references and zero ints.
	 */
	public MyOrderBean() {
	}

	public MyOrderBean(List<Orders> ordersList, int type, int position,
			ShippingAddress shippingAddress, Orders orders,
			int page_type, ListOrderDetails listOrderDetails) {
		this.ordersList = ordersList;
		this.type = type;
		this.position = position;
		this.shippingAddress = shippingAddress;
		this.orders = orders;
		this.page_type = page_type;
		this.listOrderDetails = listOrderDetails;
	}
}
