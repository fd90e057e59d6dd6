/*
 * One quick-cart goods line; Serializable like FastShoppingCarBean. goodsAmount is a String here,
 * unlike the double in DSSubmitOrderLocalItems.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

/**
 * 百货快速购物车数据解析bean   LocalItems
 */
public class FastShoppingCarLocalItems implements Serializable{
	
             
	public int shopSeq;      

	public String goodsId;   

	public int quantity;     

	public String discountsInfo; 

	public String imgUrl;   

	public String goodsName;

	public String goodsAmount;

	public double goodsPirce;

	public String goodsTime;
}
