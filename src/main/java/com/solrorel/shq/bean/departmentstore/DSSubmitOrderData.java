/*
 * Wraps the submitted cart as localCart, one level below DSSubmitOrderRoot.
 */
package com.solrorel.shq.bean.departmentstore;

/**
 * 百货提交订单data
 * 
 */
public class DSSubmitOrderData {
	public DSSubmitOrderLocalCart localCart;
}
