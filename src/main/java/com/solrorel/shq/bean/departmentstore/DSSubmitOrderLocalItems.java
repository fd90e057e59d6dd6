/*
 * One submitted goods line; same fields as FastShoppingCarLocalItems except that goodsAmount is a
 * double here.
 */
package com.solrorel.shq.bean.departmentstore;

/**
 * 百货提交订单localItems
 * 
 */
public class DSSubmitOrderLocalItems {
	public int shopSeq;
	public String goodsId;
	public int quantity;
	public String discountsInfo;
	public String imgUrl;
	public String goodsName;
	public double goodsAmount;
	public double goodsPirce;
	public String goodsTime;
}
