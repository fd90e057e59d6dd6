/*
 * Holds one shop record in public fields that callers read and write directly. It declares no
 * methods of its own beyond what extending Root<GuessYouLikeShop> brings. Most fields are Strings,
 * so number-like values such as loginCount, tlat and tlng stay as text. dealGroupId, goodsCount,
 * limitAmount and seq are ints, and freight, lat and lng are doubles. Unset primitives read as 0
 * or 0.0, and unset references read as null.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;
import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyLoc;

public class GuessYouLikeShop extends Root<GuessYouLikeShop> {
	public String bankNumber;
	public String bankType;
	public String legalPerson;
	public String adressCode;
	public String adressDetail;
	public String agentArea;
	public String agentGrade;
	public String agentYN;
	public String announcement;
	public String approvalStatus;
	public String area;
	public String bPopulor;
	public String businessHourTypes;
	public String businessTime;
	public String checkEmail;
	public String checkUser;
	public String city;
	public String comeFrom;
	public String community;
	public String company;
	public String contact;
	public String contactPersion;
	public String contactPhone;
	public String corpInfo;
	public String dbName;
	public int dealGroupId;
	public String dealName;
	public String deliverType;
	public String departId;
	public String detail;
	public String dhKeFu;
	public String discountName;
	public String display;
	public String experience;
	public double freight;
	public int goodsCount;
	public String goodsList;
	public String icbcAccountNumber;
	public String identityImgPath;
	public String importTime;
	public String jpushId;
	public String keFu;
	public String keyword;
	public String lastIp;
	public String lastLoginTime;
	public double lat;
	public String licenseImgPath;
	public int limitAmount;
	public double lng;
	/**
	 * The location object sits beside the separate lat and lng doubles, and nothing in this class
	 * keeps the two in step. Code that changes one must update the other itself.
	 */
	public AmusementNearbyLoc loc;
	public String loginCount;
	public String lowestPrice;
	public String managerType;
	public String mark;
	public String mobile;
	public String offerName;
	public String otherImgPath;
	public String p1Code;
	public String p2Code;
	public String p3Code;
	public String parentCode;
	public String passTime;
	public String passstateYn;
	public String postNumber;
	public String province;
	public String pwd;
	public String qqNumber;
	public String registTime;
	public String rmMobile;
	public String scope;
	public String sentYn;
	public int seq;
	public String serverFanWei;
	public String serverTime;
	public String sex;
	public String shenFengNo;
	public String shopHeadImgPath;
	public String shopName;
	public String shopType;
	public String smallFanWei;
	public String stage;
	public String state;
	public String street;
	public String systemCode;
	public String teamId;
	public String telephone;
	/**
	 * This coordinate pair is text, unlike the double lat and lng above, so readers must parse the
	 * String and handle null themselves.
	 */
	public String tlat;
	public String tlng;
	public String url;
	public String userId;
	public String userName;
	public String userType;
	public String weiXinNumber;
	public String yuYn;
	public String zhiZhaoNo;
}
