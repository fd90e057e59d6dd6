package com.solrorel.shq.bean.fastshopping;

public class OrderEttlement {
	public String shoppingCartId;// (字符串): 订单id集合
	public String userName;// (字符串): * 收货人账号
	public String shippingName;// (字符串): *收货人姓名
	public String shippingTelephone;// (字符串): * 收货人电话
	public String invoiceContent;// (字符串): * 发票内容
	public String invoiceHead;// (字符串): * 发票抬头
	public String pickUpWay;// (字符串): * 取货方式
	public String remark;// (字符串): * 买家留言
	/**
	 * Because comFrom is an int, leaving it unset sends 0, which its comment marks as the default
	 * address.
	 */
	public int comFrom;// (int): * 地址状态(0是默认)
	public String address;// (字符串): * 收货人地址

	public int seq;// (int): *购物车seq

	public int seqSeller;// （int）： 商家 seq

	public String shippingSex;// (字符串)*性别先生 or 太太

	/**
	 * bflag is an int, not a boolean.
	 */
	public int bflag;// (int)： 是否小店采购

}
