/*
 * Order placement data holding an order number, a list of CateOrderGoodInfo and a list of
 * OrderInfo. The fields are public and also have getters and setters, so both routes change the
 * same values.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * 下单请求
 */
public class CateOrderBean extends Root<CateOrderBean> {

	public String orderNum;
	public List<CateOrderGoodInfo> goodsMessage;
	public List<OrderInfo> orderMessage;

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public List<CateOrderGoodInfo> getGoodsMessage() {
		return goodsMessage;
	}

	public void setGoodsMessage(List<CateOrderGoodInfo> goodsMessage) {
		this.goodsMessage = goodsMessage;
	}

	public List<OrderInfo> getOrderMessage() {
		return orderMessage;
	}

	public void setOrderMessage(List<OrderInfo> orderMessage) {
		this.orderMessage = orderMessage;
	}

	/**
	 * Each list prints through its own toString, so entries appear in whatever form
	 * CateOrderGoodInfo and OrderInfo produce; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "CateOrderBean{" +
				"orderNum='" + orderNum + '\'' +
				", goodsMessage=" + goodsMessage +
				", orderMessage=" + orderMessage +
				'}';
	}
}
