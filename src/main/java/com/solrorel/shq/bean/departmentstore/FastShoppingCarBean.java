/*
 * Quick-cart payload: totalAmount and goodsPiece arrive as public fields. The buy count and total
 * price are recomputed by their getters from a bean's localItems.
 */
package com.solrorel.shq.bean.departmentstore;

import com.solrorel.shq.utils.ArithUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 百货快速购物车数据解析bean
 */
public class FastShoppingCarBean implements Serializable{

	public double totalAmount; // 总金额
	public int goodsPiece; // 商品件数
	private int buyNum ; // 购买总数
	private double totalPrice;
	public List<FastShoppingCarLocalItems> localItems;
	

	/**
	 * Sums quantity over the argument's localItems, so quantities 2 and 3 give 5. The result
	 * overwrites this bean's buyNum, and an empty list gives 0. localItems must not be null.
	 */
	public int getBuyNum(FastShoppingCarBean fastShoppingCarBean) {
		buyNum = 0;
		for (int i = 0; i < fastShoppingCarBean.localItems.size(); i++) {
			buyNum = buyNum+fastShoppingCarBean.localItems.get(i).quantity;
		}
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Starts from zero, adds goodsPirce times quantity for each item via ArithUtil, and replaces
	 * any value set by setTotalPrice. totalAmount is left untouched.
	 */
	public double getTotalPrice(FastShoppingCarBean fastShoppingCarBean) {
		totalPrice = 0;
		for (int i = 0; i < fastShoppingCarBean.localItems.size(); i++) {

			totalPrice = ArithUtil.add(totalPrice, ArithUtil.mul(fastShoppingCarBean.localItems.get(i).goodsPirce, fastShoppingCarBean.localItems.get(i).quantity));

		}
		return totalPrice;
	}

}
