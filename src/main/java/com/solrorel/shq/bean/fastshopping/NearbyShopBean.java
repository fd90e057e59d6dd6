/*
 * Describes one shop in a nearby list as public fields read and written directly, with its goods
 * nested as a list of NearbyShopListGoods. Position is held three ways: double lat and lng, the
 * AmusementNearbyLoc loc, and double tlat and tlng. No code here ties these together. distance is
 * a double, and counters such as seq, shopOrders, shopMonthSales, eva, loginCount and att are ints
 * that stay 0 when absent.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;
import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyLoc;

import java.util.List;

public class NearbyShopBean extends Root<NearbyShopBean> {

	/**
	 * 离某坐标的距离
	 */
	public double distance;
	/**
	 * 商店Id
	 */
	public NearbyShopIdBean _id;
	/**
	 * 店铺编码
	 */
	public int seq;
	/**
	 * 电话
	 */
	public String telephone;

	public String _class;
	/**
	 * 部门Id
	 */
	public String departId;
	/**
	 * 商店类别
	 */
	public String userType;
	/**
	 * 用户编码
	 */
	public String userId;
	/**
	 * 用户名称(登陆帐号)
	 */
	public String userName;
	/**
	 * 用户密码
	 */
	public String pwd;

	/**
	 * 商铺名称
	 */
	public String shopName;
	/**
	 * 负责人
	 */
	public String contact;
	/**
	 * 手机号码
	 */
	public String mobile;
	/**
	 * 省份
	 */
	public String province;
	/**
	 * 城市
	 */
	public String city;
	/**
	 * 地区
	 */
	public String area;
	/**
	 * 街道
	 */
	public String street;
	/**
	 * 社区
	 */
	public String community;
	/**
	 * 地址编码
	 */
	public String adressCode;
	/**
	 * 详细地址
	 */
	public String adressDetail;
	/**
	 * 公告
	 */
	public String announcement;
	/**
	 * 营业执照编号
	 */
	public String zhiZhaoNo;
	/**
	 *账期验证码
	 */
	public String teamId;
	/**
	 * 服务范围
	 */
	public String serverFanWei;

	/**
	 * 当前坐标纬度
	 */

	public double lat;
	/**
	 * 当前坐标经度
	 */
	public double lng;
	/**
	 * 营业执照照片链接
	 */
	public String licenseImgPath;

	/**
	 * 申请人身份证照片链接
	 */
	public String identityImgPath;

	/**
	 * 其他证件照片链接
	 */
	public String otherImgPath;

	public String imgUrl;

	/**
	 * 公司
	 */
	public String company;
	/**
	 * 注册时间
	 */
	public String registTime;
	/**
	 * 服务时间
	 */
	public String serverTime;
	/**
	 * 商户经纬度
	 */
	public AmusementNearbyLoc loc;
	/**
	 * 极光推送ID
	 */
	public String jpushId;
	public String shopHeadImgPath;
	/**
	 * 对应的产品列表
	 */
	public List<NearbyShopListGoods> listGoods;
	/**
	 * 身份证号
	 */
	public String shenFengNo;
	/**
	 * 部门编码
	 */
	public String systemCode;


	/**
	 * 经纬度
	 */
	public double tlat;

	/**
	 * tlng pairs with tlat above, and both are doubles here. GuessYouLikeShop keeps tlat and tlng
	 * as Strings, so values moved between the two classes need converting.
	 */
	public double tlng;
	public String offerName;
	public String deliverType;

	public int shopMonthSales;
	public int shopOrders;
	public int eva;
	public String mark;
	public String keyword;
	public String dbName;
	/**
	 * loginCount is an int here but a String in GuessYouLikeShop, so the value cannot be copied
	 * across without parsing.
	 */
	public int loginCount;
	public String lastLoginTime;
	public String passstateYn;
	public String rmMobile;
	public String lastIp;
	public String discountName;
	public int att;

}
