package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

/**
 * Address fields as in Save, with a toString that prints all of them.
 */
public class Shing implements Serializable {
	/**
	 shippingAddressId (字符串): 切入收货地址种类id
	 address (字符串): 详细信息 例:超市
	 userName (字符串): 用户名称
	 shippingName (字符串): 接收人
	 shippingSex (字符串): 性别先生 or 太太
	 shippingTelephone (String): 电话 手机号
	 bDefault (boolean): 是否默认
	 tipDistrict (字符串): 所在区域
	 tipCity (字符串): 所在城市
	 tipId (字符串): 详细地址id
	 tipName (字符串): 详细地址
	 tipLocation (字符串): 详细地址经纬度
	 tipAddress (字符串): 详细地址描述
	*/

	public String shippingAddressId;
	public String address;
	public String userName;
	public String shippingName;
	public String shippingSex;
	public String shippingTelephone;
	/**
	 * bDefault is false unless set.
	 */
	public boolean bDefault;
	public String tipDistrict;
	public String tipCity;
	public String tipId;
	public String tipName;
	public String tipLocation;
	public String tipAddress;

	/**
	 * Every field is printed, including shippingTelephone and address. A null shows as 'null'
	 * inside the quotes.
	 */
	@Override
	public String toString() {
		return "Shing{" +
				"shippingAddressId='" + shippingAddressId + '\'' +
				", address='" + address + '\'' +
				", userName='" + userName + '\'' +
				", shippingName='" + shippingName + '\'' +
				", shippingSex='" + shippingSex + '\'' +
				", shippingTelephone='" + shippingTelephone + '\'' +
				", bDefault=" + bDefault +
				", tipDistrict='" + tipDistrict + '\'' +
				", tipCity='" + tipCity + '\'' +
				", tipId='" + tipId + '\'' +
				", tipName='" + tipName + '\'' +
				", tipLocation='" + tipLocation + '\'' +
				", tipAddress='" + tipAddress + '\'' +
				'}';
	}
}
