/*
 * Outermost submit-order object: code, message, DSSubmitOrderData in data, and equipmentData.
 */
package com.solrorel.shq.bean.departmentstore;

/**
 * 百货提交订单root
 * 
 */
public class DSSubmitOrderRoot {
	public int code;
	public String message;
	public DSSubmitOrderData data;
	public String equipmentData;
}
