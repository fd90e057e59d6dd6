/*
 * Serializable record for one shop in a discount listing, read and written through public fields.
 * Unlike NearbyShopBean, its listGoods holds plain Strings rather than goods objects, and its
 * identifier is a NewShoppingDiscountId. Position is kept both as double lat and lng and as the
 * AmusementNearbyLoc loc, and nothing here keeps the two consistent.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyLoc;

import java.io.Serializable;
import java.util.List;

public class NewShoppingDiscountBean implements Serializable {
	public String offerName;// ": "杂食堂",
	public String deliverType;// ": "仅限自提",
	public double lat;// ": "39.90901",
	public double lng;//": "116.40012",
	public int seq;// ": 30042,
	public String adressCode;// ": "1001422",
	public String shopName;// ": "杂食堂",
	public List<String> listGoods;

	public int eva;//评分
	public String shopHeadImgPath;// ": "",
	public String imgUrl;
	public String _class;
	public NewShoppingDiscountId _id;
	public int  shopOrders;
	public String qrCodeImgPath;
	public int goodsCount;// ": 6,
	public String managerType;// ": "",
	public int dealGroupId;// ": 0,
	public String identityImgPath;// ": "",
	/**
	 * Because distance is a double, fractional values are kept; it reads 0.0 when the source
	 * leaves it out.
	 */
	public double distance;// ": 3964.352316,
	public String passTime;
	public String smallFanWei;// ": "",
	public String licenseImgPath;// ": "",
	public String otherImgPath;
	public double freight;// ": 0.0,
	public String city;// ": "区县",
	/**
	 * att is an int that stays 0 unless set, unlike the text-typed fields around it.
	 */
	public int att;
	public String area;// ": "区县",
	public String parentCode;// ": "1",
	public String p1Code;// ": "01",
	public String p2Code;// ": "0142",
	public String p3Code;// ": "01423",
	public String dealName;// ": "",
	public String street;// ": "",
	public String keyword;
	public String province;
	public String dbName;// ": "com.solrorel.shq.bean.wxpay.user.Upload",

	public String discountName;// ": "Discount",
	public String announcement;// ": "dsf",
	public String serverTime;// ": "",
	public AmusementNearbyLoc loc;
	public String adressDetail;// ": "",
	public String serverFanWei;
	public String telephone;
	public String mobile;
	public String rmMobile;// ": "",
	public String userName;
}
