/*
 * Holds web page and service addresses for the entertainment section, each built by appending a
 * path to one base address. Most end in '?' or '=', so callers append parameters directly; for
 * example, a user sequence value goes straight after "userSeq=" in the profile and order
 * addresses.
 */
package com.solrorel.shq.http;

public final class ApiAmusementContext {
	/**
	 * All constants below are concatenated from this base when the class is loaded, so changing it
	 * moves every address at once.
	 */
	private static final String AMUSEMENT_URL_API = "http://leisure.example";

	//my(个人详情)
	public static final String AMUSEMENT_MY_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/my-space.html?userSeq=";

	//order(订单详情)
	public static final String AMUSEMENT_ORDER_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/order/orders-list.html?orderstatus=0&back=0&userSeq=";

	//guess(猜你喜欢详情)
	public static final String AMUSEMENT_HOME_PAGE_GUESS_LIKE_URI = AMUSEMENT_URL_API + "/xxyl/shop/recommendGoods?";

	//guess(首页轮播(百乐汇)详情)
	public static final String AMUSEMENT_HOME_PAGE_LUN_BO_SHOP_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/group-details.html?";

	//search(首页文娱搜索)
	public static final String AMUSEMENT_HOME_PAGE_SEARCH_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/personal/search.html?";

	//search(我的同城首页页面文娱遛马详情列表)
	public static final String AMUSEMENT_ALL_NEARBY_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/nearby.html?";

	//search(我的同城首页页面文娱遛马)
	public static final String AMUSEMENT_HOME_PAGE_NEARBY_SHOP_URI = AMUSEMENT_URL_API + "/xxyl/shop/nearRecommend?";

	//search(我的同城首页页面文娱遛马详情)
	public static final String AMUSEMENT_HOME_PAGE_NEARBY_SHOP_DETAILS_URI = AMUSEMENT_URL_API + "/xxyl/wap/mobile/Business-details.html?";

	//search(遛马详情里面商户的页面)
	public static final String AMUSEMENT_HOME_PAGE_NEARBY_SHOP_BACKGROUND_URI = AMUSEMENT_URL_API + "/xxyl/mShop/page/index.html?";

}
