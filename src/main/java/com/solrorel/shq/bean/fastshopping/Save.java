package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

/**
 * Same address fields as Shing, ShippingAddressEntity and SetUpAddressData.
 */
public class Save implements Serializable{
	public String shippingAddressId;// (字符串): 切入收货地址种类id
	public String address;// (字符串): 详细信息 例:超市
	public String userName;// 字符串): 用户名称
	public String shippingName;// (字符串): 接收人
	public String shippingSex;// (字符串): 性别先生 or 太太
	public String shippingTelephone;// (字符串): * 收货人电话
	/**
	 * bDefault is false when unset.
	 */
	public boolean bDefault;// (boolean): 是否默认
	public String tipDistrict;// (字符串): 所在区域
	public String tipCity;// (字符串): 所在城市
	public String tipId;// (字符串): 详细地址id
	public String tipName;// (字符串): 详细地址
	public String tipLocation;// (字符串): 详细地址经纬度
	public String tipAddress;// (字符串): 详细地址描述

}
