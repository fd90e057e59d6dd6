/*
 * Serializable holder for one order's details: a single CateOrderGoodInfo and a list of them,
 * order and user text, shop image and name, a double discount and total, invoice text, time and
 * note, plus private mobile, s_cost and s_time. Most fields are public yet also have accessors, so
 * either route changes the same value.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and a changed
 * member list breaks reading older serialized copies.
 */
public class CateOrderDetailsTypeBean implements Serializable{
	
	/**
	 * Set separately from orderGoodInfoList; nothing here keeps this single item in step with the
	 * list.
	 */
	public CateOrderGoodInfo orderGoodInfo;
	public List<CateOrderGoodInfo> orderGoodInfoList;
	public String orderNumder;
	public String orderState;
	public String user;
	public String userAddre;
	public String shopImg;
	public String shopName;
	public double discount;
	public double allPrice;
	public String faPiaoInfo;
	public String orderTime;
	public String mark;
	private String mobile;
	private String s_cost;//配送费
	/**
	 * Stored as a long, so it holds values past the int range, e.g. 3,000,000,000, which would
	 * overflow an int.
	 */
	private long s_time;
	
	/**
	 * Builds a fresh empty instance on every call, not a shared one.
	 */
	public static CateOrderDetailsTypeBean getTypeBean(){
		return new CateOrderDetailsTypeBean();
	}

	public CateOrderGoodInfo getOrderGoodInfo() {
		return orderGoodInfo;
	}

	public void setOrderGoodInfo(CateOrderGoodInfo orderGoodInfo) {
		this.orderGoodInfo = orderGoodInfo;
	}

	public List<CateOrderGoodInfo> getOrderGoodInfoList() {
		return orderGoodInfoList;
	}

	public void setOrderGoodInfoList(List<CateOrderGoodInfo> orderGoodInfoList) {
		this.orderGoodInfoList = orderGoodInfoList;
	}

	public String getOrderNumder() {
		return orderNumder;
	}

	public void setOrderNumder(String orderNumder) {
		this.orderNumder = orderNumder;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUserAddre() {
		return userAddre;
	}

	public void setUserAddre(String userAddre) {
		this.userAddre = userAddre;
	}

	public String getShopImg() {
		return shopImg;
	}

	public void setShopImg(String shopImg) {
		this.shopImg = shopImg;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(double allPrice) {
		this.allPrice = allPrice;
	}

	public String getFaPiaoInfo() {
		return faPiaoInfo;
	}

	public void setFaPiaoInfo(String faPiaoInfo) {
		this.faPiaoInfo = faPiaoInfo;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	/**
	 * Writes the same s_cost field as setS_cost below, so either name has the same effect.
	 */
	public void setScost(String s_cost) {
		this.s_cost = s_cost;
	}
	public String getS_cost(){
		return s_cost;
	}
	public void setMobile(String mobile){
		this.mobile=mobile;
	}
	public String getMobile(){
		return mobile;
	}
	public void setS_cost(String s_cost) {
		this.s_cost = s_cost;
	}
	public long getS_time() {
		return s_time;
	}
	public void setS_time(long s_time) {
		this.s_time = s_time;
	}
}
