/*
 * Submitted cart: id, userName, per-shop DSSubmitOrderShopCarts entries, totalAmount and creation
 * time string.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

/**
 * 百货提交订单localCart
 * 
 */
public class DSSubmitOrderLocalCart {
	public String shoppingCartId;
	public String userName;
	public List<DSSubmitOrderShopCarts> shopCarts;
	public double totalAmount;
	public String creatTime;
}
