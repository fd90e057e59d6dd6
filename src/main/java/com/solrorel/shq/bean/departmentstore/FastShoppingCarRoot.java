/*
 * Serializable outer wrapper: code, message, the FastShoppingCarBean in data, and equipmentData.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

/**
 * 百货快速购物车数据解析bean
 */
public class FastShoppingCarRoot implements Serializable{
	public int code;            

	public String message;      

	public FastShoppingCarBean data; 

	public String equipmentData;
}
