/*
 * Lists endpoint addresses for the category section, covering home-page slides and
 * recommendations, stores, goods, orders, favourites, reviews, messages and search. Most are built
 * at class initialization from one base host plus a port and service path, so different services
 * sit on different ports of the same host. A few, such as the address, store web page and search
 * entries, use separate absolute addresses. Addresses ending in '/' expect the caller to append
 * path segments, and the inline comments give their order, for example status, user sequence and
 * page for CATE_ORDER.
 */
package com.solrorel.shq.http;

/**
 * Every field is a static final string, so each address is fixed once the class loads; nothing
 * here reads from configuration at runtime.
 */
public final class ApiCateContext {
	// 当前类代表类目及类目下面的相关接口管理

	// 外网
	private static final String CATE_IP_HOST = "http://cy.example";

	// 首页相关接口
	// 首页轮播广告 /0/
	public static final String CATE_SLIDES = CATE_IP_HOST + ":5201/services/slideService/slides";
	// 地址管理
	public static final String CANCEL_ORDER_Address = "http://pubrest.example:90/rest/user/AdressManger.json?SEQ=";
	// 大后台取消订单
	public static final String CANCEL_ORDER_PAY =CATE_IP_HOST+":5202/services/toGoSaveOrder/saveOrderLists";

	/**
	 * Like the other entries ending in '/', parameters are appended as path segments, not as a
	 * query string.
	 */
	public static final String CATE_BACKSTAGE_GETSEQ = CATE_IP_HOST + ":5203/services/AppStore/getSEQ/";
	/**
	 * Ends in "storeId=" so the store id is concatenated directly; it points to an HTML page on
	 * its own host, not to a service on the base host.
	 */
	public static final String CATE_BACKSTAGE_WEBVIEW = "http://shop-web.example/html/index.html?storeId=";
	// 附近商家 /user-ip/
	public static final String CATE_NEARBY = CATE_IP_HOST + ":5203/services/AppStore/accessoryShop/";
	// 猜你喜欢 /rows/user-address-seq/
	public static final String CATE_GUESSLIKE = CATE_IP_HOST + ":5203/services/AppStore/HotGoods/";

	// 为您推荐-促销商家 /page/
	public static final String CATE_HOT_SHOPS = CATE_IP_HOST + ":5201/services/ToGoActivity/getHotStore/";
	// 为您推荐-新店商家 /page/
	public static final String CATE_New_SHOPS = CATE_IP_HOST + ":5201/services/ToGoActivity/selectNewsPrevile/";
	// 为您推荐-特价商家 /cate-id/page/
	public static final String CATE_TIME_SHOPS = CATE_IP_HOST + ":5201/services/ToGoActivity/getTimeDiscount/";

	// 餐厅相关接口
	// 饮品
	public static final String CATE_DRINK = CATE_IP_HOST + ":5203/services/toGoHomePageService/listAllCatalogStore/c02/";

	// 门店
	// 评价数量
	public static final String CATE_SHOPS_DETAILS_EVALUATE = CATE_IP_HOST + ":5201/services/toGoCommentAll/CommentAll/";
	// 挂机餐品
	public static final String CATE_FOODS = CATE_IP_HOST + ":5203/services/wapListStore/get/";

	// 热门关键字
	public static final String CATE_KEYWORD = CATE_IP_HOST + ":5205/services/search/toKeyword";
	
	// 订单 select status-user-seq page
	public static final String CATE_ORDER = CATE_IP_HOST + ":5203/services/toGoUserOrderService/selectOrderStatusAPP/";
	// 查询用户是否可以进行评价set
	public static final String CATE_EVALUATE = CATE_IP_HOST + ":5201/services/toGoEvaluate/saveOrderEvaluation/";
	// 查询订单所有信息delete-order-seq
	public static final String CATE_ORDER_DELETE = CATE_IP_HOST + ":5203/services/ToGoOrder/updateOrder";
	// 催单
	public static final String CATE_ORDER_REMINDDEL = CATE_IP_HOST + ":5203/services/ToGoOrder/remindDel";
	
	// 用户收藏 select-user-collect-app
	public static final String CATE_USER_COLLECTION = CATE_IP_HOST + ":5204/services/userCollect/selectUserCollectApp/";
	// 用户收藏添加店铺
	public static final String CATE_SHOPS_COLLECT_ADD = CATE_IP_HOST + ":5204/services/userCollect/collect";
	// 用户收藏删除 remove-collect
	public static final String CATE_SHOPS_COLLECT_REMOVE = CATE_IP_HOST + ":5204/services/userCollect/removeCollect/";

	// 用户评价接口 /goods-id/page/
	public static final String CATE_USER_EVALUATE_CONTENT = CATE_IP_HOST + ":5202/services/goods/getComment/1/";
	
	// 用户消息 loadMessage-user-seq page
	public static final String CATE_USER_MESSAGE = CATE_IP_HOST + ":5204/services/messages/loadMessage/";
	// 用户搜索 storeAndGoodsMessage-keyword-page-userIp
	public static final String SEARCH_URL = "http://search.example:5205/services/search/storeAndGoodsMessage/";
	
	
	// PCAPP相关接口
	private static final String PUBWEB_REST ="http://pubrest.example:90/";

	/**
	 * Resolves to exactly the same address as CATE_SHOPS_DETAILS_GOODS, so editing one path
	 * without the other makes the two callers reach different services.
	 */
	public static final String CATE_SHOPS_GOODS_DTL = CATE_IP_HOST + ":5202/services/toGoWaresDtl/get/";
	// 销量
	public static final String CATE_SHOPS_DETAILS_SALE = CATE_IP_HOST + ":5203/services/toGoUserOrderService/getCountOrder/";
	// 店铺/商品详情
	public static final String CATE_SHOPS_DETAILS = CATE_IP_HOST + ":5203/services/toGoShopWaresService/getStore/";
	// 评价内容
	public static final String CATE_SHOPS_DETAILS_EVALUATE_CONTENT = CATE_IP_HOST + ":5204/services/comment/commentInfo_APP/";
	// 商品详情
	public static final String CATE_SHOPS_DETAILS_GOODS = CATE_IP_HOST + ":5202/services/toGoWaresDtl/get/";
	// 商品评价数量 以切换请求点击事件
	public static final String CATE_SHOPS_GOODS_EVALUATE = CATE_IP_HOST + ":5201/services/toGoEvaluate/selectAllGreensEvaluation/";

	
	//返回原来的订单的商品数量和评论的数量
	public static final String CATE_SHOPS_GOODS_EVALUATE_NUMBER = CATE_IP_HOST + ":5201/services/toGoCommentAll/GoodsAll/";
}
