/*
 * Holds three double amounts (deliverPrice, totalprice, storePrice) and the ordernum string, with
 * plain getters and setters. Nothing here links the amounts, so totalprice is never computed from
 * the other two.
 */
package com.solrorel.shq.bean.cate.newShopBean;

/**
 *
 * @Description: 创建新订单后返回的数据bean
 */
public class CYSettlementBillOrderDataBean {
	private double deliverPrice ;
	private double totalprice;
	private double storePrice;
	//总订单号
	private String ordernum;
	public double getDeliverPrice() {
		return deliverPrice;
	}
	public void setDeliverPrice(double deliverPrice) {
		this.deliverPrice = deliverPrice;
	}
	public double getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}
	public double getStorePrice() {
		return storePrice;
	}
	public void setStorePrice(double storePrice) {
		this.storePrice = storePrice;
	}
	public String getOrdernum() {
		return ordernum;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
	
	
	
}
