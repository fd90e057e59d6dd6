/*
 * Holds the app's server endpoints as string constants, grouped by base host: private bases such
 * as PUBWEB_REST, PERSONAL_API, QT_REST and ZG_REST are joined with path suffixes, and the rest
 * are full literals. The class is final, has no methods and keeps no state beyond these values, so
 * callers build a request by reading a constant and appending their own parameters. The final
 * fields are set from constant expressions, so the compiler inlines them into classes that refer
 * to them, and an edit here needs those classes rebuilt too.
 */
package com.solrorel.shq.http;

public final class ApiContext {
	/**
	 * Path segment shared by FAST_SHOP_URL_API and LOCAL_FAST_PURCHASE_URL; it starts with a slash
	 * and has none at the end, so any suffix joined to it must begin with one.
	 */
	private static final String localQuickPurchase = "/localQuickPurchase";
	private static final String FAST_SHOP_URL_API = "http://nbhs2.mall.example:92" + localQuickPurchase;

	/**
	 * Like the other REST bases below, this ends with a slash, so suffixes joined to it start
	 * without one; for example USERADD_URL becomes this base followed by rest/user/useradd.
	 */
	private static final String PERSONAL_API = "http://imq.mall.example:60/";
	private static final String QT_REST = "http://qtrest.mall.example:90/";
	/**
	 * The only REST base that is public, so other classes can join their own paths to it.
	 */
	public static final String PUBWEB_REST = "http://pubrest.mall.example:90/";
	private static final String ZG_REST = "http://zgrest.mall.example:90/";
	/**
	 * Constants ending in a question mark expect the caller to append one or more name=value
	 * pairs, and those ending in an equals sign expect just the value of the named parameter.
	 * Plain string joining adds no encoding, so appended values must already be in query-safe
	 * form.
	 */
	public static final String URL_MODIFICATIONPASSWORD = PUBWEB_REST + "rest/SMS/pwdNew.json?";
	public static final String ZHI_GONG_LIST = ZG_REST + "rest/ZhigongList/InfoList.json?";
	public static final String RECOMMEND_CLIENT = PUBWEB_REST + "rest/user/recommendC.json";
	public static final String RECOMMEND_MERCHANTS = PUBWEB_REST + "rest/user/recommendS.json";
	public static final String SHOPPER_LIST_BINDDLNEW = PUBWEB_REST + "rest/shoppera/shopperListBindDLNew.json?";
	public static final String URL_verificationCode = PUBWEB_REST + "rest/SMS/verification.json?mobile=";
	public static final String URL_ACTIVATECODE = PUBWEB_REST + "rest/SMS/code.json?mobile=";
	public static final String URL_ACTIVITE_PHONE = PUBWEB_REST + "rest/user/check.json?mobile=";
	public static final String URL_FINDUSERNAME_VALIDATION = PUBWEB_REST + "rest/user/QueryShopperBYuser.json?user=";
	/**
	 * Holds the same string as URL_REGISTRATION_GETCODE2; they are separate constants, so editing
	 * one leaves the other pointing where it did.
	 */
	public static final String URL_FINDUSERNAME_GETCODE = PUBWEB_REST + "rest/SMS/codeV2.json?mobile=";
	public static final String URL_REGISTRATION_GETCODE2 = PUBWEB_REST + "rest/SMS/codeV2.json?mobile=";
	public static final String URL_FINDUSERNAME_SUBMIT = PUBWEB_REST + "rest/SMS/CheckYanZhengCode.json?";
	public static final String URL_RESETPASSWORD = PUBWEB_REST + "rest/SMS/ResetPwd.json?";
	public static final String URL_REGISTRATION = PUBWEB_REST + "rest/user/addUsers.json";
	public static final String URL_REGISTRATION_GETCODE = PUBWEB_REST + "rest/user/verifi_phone.json?mobile=";
	public static final String URL_GET_CODE = PUBWEB_REST + "rest/SMS/codeV3.json";
	public final static String URL_REGISTRATION_PROTOCOL = "http://leaguepc.mall.example/argeement.html";
	public static final String URL_GOACTIVITEPHONE = PUBWEB_REST + "rest/user/activate.json?";
	public static final String URL_BOUND_PHONE = PUBWEB_REST + "rest/user/Jihuo.json?SEQ=";
	/**
	 * Same value as CLASSIFY_PARENT_URL further down.
	 */
	public static final String SMAMENU = PUBWEB_REST + "rest/menu/smaMenu.json?ITEM_CODE=";
	public static final String URL_LOGIN = PUBWEB_REST + "rest/user/login.json";
	public static final String BOUND_PHONE_CODE = PUBWEB_REST + "rest/user/ligature.json?";
	public static final String URL_AddressList = PUBWEB_REST + "rest/user/AdressManger.json?SEQ=";
	public static final String URL_deleteAddress = PUBWEB_REST + "rest/user/delAdress.json?id=";
	public static final String URL_selectAddress = PUBWEB_REST + "rest/user/shezhiAdress.json?SEQ=";
	public static final String URL_IVCODE = PUBWEB_REST + "rest/Verify/captcha.json?mobile=";
	public static final String URL_SAOWOTUIJIAN = "http://www.mall.example/qrcode.html?mobile=";
	public static final String ADD_NEW_ADDRESS_URL = PUBWEB_REST + "rest/user/AdressChange.json";
	public static final String MACROTAXONOMY_URL = PUBWEB_REST + "rest/user/loadBigMenu.json";
	public static final String SUBCLASSIFICATION_URL = PUBWEB_REST + "rest/user/loadSmaMenu.json?ITEM_CODE=";
	/**
	 * Written as a full literal instead of being joined to PERSONAL_API, so a change to that base
	 * does not reach this constant.
	 */
	public static final String CHANGE_NICKNAME_URL = "http://imq.mall.example:60/rest/user/beiZhu?";
	public static final String USERADD_URL = PERSONAL_API + "rest/user/useradd";
	public static final String FAST_SHOP_GET_HEAD_PORTRAIT_URL_API = PERSONAL_API + "rest/user/findBySeqs?";
	public static final String LISTENING_DURATION_URL = PUBWEB_REST + "rest/inCrm.json";
	public static final String MY_BALANCE_URL = QT_REST + "rest/topUpMoney/hongBaoJiLu.json?seq=";
	public static final String AGENT_BASIC_INFORMATION_URL = PUBWEB_REST + "rest/user/bindAll.json";
	public static final String MODIFY_PICTURE_URL = PERSONAL_API + "rest/user/fileUpload";
	public final static String JOININVESTMENT_URL = "http://leaguewap.mall.example/html/index.html";

	public final static String LINE_SALE = "http://nfxts.mall.example:7050/localQuickPurchase/distribution/html/loginTest.jsp?seq=";
	public final static String SALE_APPLOGIN = " http://fxapits.mall.example/api/user/applogin";
	public final static String SALE_STORE_LOGIN = "http://fxts.mall.example/html/personalCenter/index.html";
	public final static String PROVINCE_URL = "http://ndl.mall.example/DluserManage/Recommender/GetProvinceListJson";
	public final static String CITY_URL = "http://ndl.mall.example/DluserManage/Recommender/GetCityListJson";
	public final static String DISTRICT_URL = "http://ndl.mall.example/DluserManage/Recommender/GetAreaListJson";
	/**
	 * Holds only a host name, with no scheme or path, unlike the full URLs around it.
	 */
	public final static String SALE_STORE = "fxts.mall.example";
	/**
	 * Not final, so the value is not inlined and any code may reassign it at run time; readers see
	 * whatever was last stored.
	 */
	public static String STRAIGHT_INDEX = "http://spts.mall.example/html/straightIndex.html?seq=";
	public static String STRAIGHT_INDEX_MINE = "http://spts.mall.example/html/mine.html?seq=";
	public final static String SHOU_BANANA_URL = "http://ndhapi.mall.example/api/Index/GetPersonHomePowerPoint";
	public static final String CLASSIFY_PARENT_URL = PUBWEB_REST + "rest/menu/smaMenu.json?ITEM_CODE=";
	public static final String HEAD_PORTRAIT_URL = PERSONAL_API + "rest/user/findBySeqs?strs=";
	public static final String UPGRADETHESTORE_URL = "http://nuserr.mall.example:90/rest/shopper/sure.json ";
	public static final String APPLICATIONINFORMATION_URL = "http://nuserr.mall.example:90/rest/shopper/bindModify.json?SEQ=";
	public static final String USER_BASIC_INFO_URL = "http://nuserr.mall.example:90/rest/shopper/userInfo.json";
	public static final String UPLOAD_PICTURES_URL = PUBWEB_REST + "rest/user/updateYN.json?SEQ=";

	/**
	 * Built on the private FAST_SHOP_URL_API, which ends without a slash, so the suffix supplies
	 * the leading one.
	 */
	public static final String WELFARE_ERVICE_URL = FAST_SHOP_URL_API + "/welfareappmanage/html/manageWelfare.jsp?mobile=";
	public static final String IS_WELFARE_ERVICE_URL = FAST_SHOP_URL_API + "/etAction/findByMobile?mobile=";

	/**
	 * Base of an external map route-matrix service rather than one of the app's own hosts; it ends
	 * with a slash so request paths follow directly.
	 */
	public static final String BM_CAL_DISTANCE_TIME = "http://api.map.baidu.com/routematrix/v2/";

	public static final String MESSAGECENTER_LIST_URL = "http://manager.mall.example/static/terminal/html/notificationList.html?seq=";
	public static final String MESSAGECENTER_PARTICULARS_URL = "http://manager.mall.example/static/terminal/html/notificationDetails.html?seq=";

	public final static String PRIVACY_POLICY_URL = "http://hxadmin.mall.example/Areas/BaseManage/H5/Cms_ArticleInfoDetail.html?keyValue=19";
	public final static String USER_AGREEMENT_URL = "http://hxadmin.mall.example/Areas/BaseManage/H5/Cms_ArticleInfoDetail.html?keyValue=34";

	/**
	 * Image host pair: this one is a private-network address and IMAGEURL the public image host.
	 * ApiFastShopContext declares the same two strings separately.
	 */
	public final static String IMAGEURL_DEGUG = "http://192.168.1.42:8019";
	public final static String IMAGEURL = "http://ndhimg.mall.example";

	/**
	 * Not final, like the two STRAIGHT_INDEX fields, so it can be reassigned at run time and is
	 * read live rather than inlined.
	 */
	public static String EM_ADD_FRIEND = PERSONAL_API + "rest/user/checkUserExistFromPhoneNum?userClass=";
	public static String REGISTERED_RING_LETTER = PUBWEB_REST + "rest/RingLetter/SaveRingLetter.json";;

	/**
	 * Joins a different host with localQuickPurchase, so it shares that path segment but not the
	 * FAST_SHOP_URL_API host.
	 */
	public static final String LOCAL_FAST_PURCHASE_URL = "http://nkg.mall.example" + localQuickPurchase
			+ "/localApp/html/index.jsp";
	public static final String NEW_HOME_URL = "http://oc.mall.example/api/";
	public static final String NEW_CLASSIFY = "http://dhsapi.mall.example/api/DhApi/ModelDealerGroupVM";
	
	public static final String ORDERING_SYSTEM_URL = "http://dh.mall.example/HelpDoc/Android";

}
