/*
 * Holds a list of Orders together with three int counts, with no methods.
 */
package com.solrorel.shq.bean.fastshopping.order;

import java.io.Serializable;
import java.util.List;

public class MyOrderEntity implements  Serializable {
	public List<Orders> orders;
	public int noPay;// 待付款个数
	public int doneNum;// 完成订单个数
	public int cancleNum;// 关闭个数
}
