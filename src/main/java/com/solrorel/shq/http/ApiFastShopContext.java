/*
 * Gathers the local quick-purchase endpoints as string constants, most of them built by joining
 * the private FAST_SHOP_URL_API base with a path that begins with a slash. Paths fall into groups
 * by their first segment, such as shop listings, goods, shopping carts, shipping addresses,
 * orders, evaluations, attention and search history, and callers read a constant and append query
 * data. The class is final, has no methods and keeps no state. Its final fields are compile-time
 * constants inlined into referring classes, so edits require rebuilding them.
 */
package com.solrorel.shq.http;

public final class ApiFastShopContext {

	/**
	 * Private copies of the base path and host that ApiContext also declares; the two classes do
	 * not share them, so a host change must be made in both.
	 */
	private static final String localQuickPurchase = "/localQuickPurchase";
	private static final String FAST_SHOP_URL_API = "http://nbhs2.mall.example:92" + localQuickPurchase;
	/**
	 * Public image host pair, with the same strings as the pair in ApiContext.
	 */
	public final static String IMAGEURL = "http://ndhimg.mall.example";
	public final static String IMAGEURL_DEGUG = "http://192.168.1.42:8019";

	/**
	 * Suffixes here begin with a slash because FAST_SHOP_URL_API ends without one; this resolves
	 * to that base followed by /shopMongo/findLoadShop.
	 */
	public static final String SHOUYE_BENDI_KUAIGOU_URL = FAST_SHOP_URL_API	+ "/shopMongo/findLoadShop";
	public final static String SHOUYE_XIANXIA_FUWU_ZHONGXIN_URL = FAST_SHOP_URL_API	+ "/shopMongo/findOffLine";
	public final static String FAST_SHOP_DETAIL_INFO = FAST_SHOP_URL_API	
			+ "/shopMongo/v2/getShopDetail";
	/**
	 * Ends in a question mark, so callers append name=value pairs; constants without one, such as
	 * FAST_SHOP_DETAIL_INFO, end at the path.
	 */
	public final static String GUANJIANZISOUSUO_URL = FAST_SHOP_URL_API
			+ "/shopMongo/findByKeyword?";
	public final static String FAST_SHOP_TIME_LIMIT_DISCOUNT = FAST_SHOP_URL_API
			+ "/activityMongo/findSaleGoods?";
	public final static String FAST_SHOPPING_NEARDY_GOODS = FAST_SHOP_URL_API
			+ "/goodsMongo/findBroundGoods";
	public final static String FAST_SHOP_BIG_SHOPPING_DISCOUNT = FAST_SHOP_URL_API
			+ "/shopMongo/findBigShop";
	public final static String FAST_SHOP_HOT_SHOPPING_DISCOUNT = FAST_SHOP_URL_API
			+ "/shopMongo/findHotShop";
	public final static String FAST_SHOP_FEATURE_SHOPPING_DISCOUNT = FAST_SHOP_URL_API
			+ "/shopMongo/findFeatureShop";
	public final static String FAST_SHOP_NEW_SHOPPING_DISCOUNT = FAST_SHOP_URL_API
			+ "/shopMongo/findNewShop";
	public final static String FAST_SHOP_GUESS_YOU_LICK = FAST_SHOP_URL_API
			+ "/goodsMongo/guessYouLikeGoods";

	/**
	 * Targets getLikeGoodsList, a different path from FAST_SHOP_GUESS_YOU_LICK above, although the
	 * names read alike.
	 */
	public final static String GUESS_YOU_LIKE_IT = FAST_SHOP_URL_API + "/goodsMongo/getLikeGoodsList";


	public final static String FAST_SHOP_FU_JIN_URL_API = FAST_SHOP_URL_API
			+ "/shopMongo/findBroundShop?";
	public final static String FAST_SHOP_SHOP_DEATALS_URL_API = FAST_SHOP_URL_API
			+ "/goodsMongo/queryByShopIdMP?";
	public final static String FAST_SHOP_SHOPINFO_URL_API = FAST_SHOP_URL_API
			+ "/goodsMongo/goodsDetail?goodsId=";
	/**
	 * Resolves to the same address as FAST_SHOP_ADD_CART_URL_API and
	 * FAST_SHOP_ADD_SHOP_CART_URL_API; each is a separate constant, so changing one leaves the
	 * others.
	 */
	public final static String FAST_SHOP_GOODS_DEATALS_ADD_CART_INFO_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/add?";
	/**
	 * Same value as FAST_SHOP_SELECT_CART_GOODS_URL_API.
	 */
	public final static String FAST_SHOP_SELECT_CART_INFO_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/listCart?";
	public final static String FAST_SHOP_ADD_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/add?";
	public final static String FAST_SHOP_SELECT_CART_GOODS_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/listCart?";
	public final static String FAST_SHOP_GOODS_EVALUATION_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/queryEVASeq?";

	public final static String FAST_SHOP_GOODS_EVALUATION_TWO_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/queryPageEVA?";
	/**
	 * Same address as FAST_SHOPPING_SUBMIT_ORDER_DETAILS_ADDRESS; the shippingAddress constants
	 * that follow share one path prefix for list, edit, delete, set-default and save.
	 */
	public final static String FAST_SHOP_ADD_ADRESS_MANGER_URL_API = FAST_SHOP_URL_API
			+ "/shippingAddress/allShippingAddress";

	public final static String FAST_SHOP_EDIT_ADRESS_MANGER_URL_API = FAST_SHOP_URL_API
			+ "/shippingAddress/editShippingAddress";
	public final static String FAST_SHOP_DELETE_ADRESS_MANGER_URL_API = FAST_SHOP_URL_API
			+ "/shippingAddress/deleteShippingAddress";

	public final static String FAST_SHOP_DEFAULT_ADRESS_MANGER_URL_API = FAST_SHOP_URL_API
			+ "/shippingAddress/setDefault";

	public final static String FAST_SHOP_SAVE_ADRESS_MANGER_URL_API = FAST_SHOP_URL_API
			+ "/shippingAddress/saveShippingAddress";
	public final static String FAST_SHOP_ADD_SHOP_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/add?";
	public final static String FAST_SHOP_DELETE_SHOP_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/deleteShoppingCartShop?";
	public final static String FAST_SHOP_DELETE_ALL_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/delete?";
	public final static String FAST_SHOP_MY_SHOP_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/myShoppingCart?";
	public final static String FAST_SHOP_MINUS_SHOP_CART_URL_API = FAST_SHOP_URL_API
			+ "/shoppingCartMongo/reduce?";

	/**
	 * Ends in seq=, so the caller appends only that parameter's value; any further parameters need
	 * an ampersand first.
	 */
	public final static String FAST_SHOP_REQUEST_SHOP_CART_DATA_URL_API = FAST_SHOP_URL_API
			+ "/orderMongo/downOrder?seq=";
	public final static String FAST_SHOP_ORDER_GO_TO_PAY_URL_API = FAST_SHOP_URL_API
			+ "/orderMongo/goPay";
	/**
	 * This pair has no trailing question mark, while FAST_SHOP_COLLECTION_URL_API and
	 * FAST_SHOP_CANCEL_COLLECTION_URL_API reach the same two paths with one, ready for appended
	 * pairs.
	 */
	public final static String FAST_SHOP_NEARBY_SHOPPING_COLLECTION = FAST_SHOP_URL_API
			+ "/attention/saveAttention";
	public final static String FAST_SHOP_NEARBY_SHOPPING_CANCEL_COLLECTION = FAST_SHOP_URL_API
			+ "/attention/deleteBySeq";
	public final static String FAST_SHOP_COLLECTION_URL_API = FAST_SHOP_URL_API
			+ "/attention/saveAttention?";
	public final static String FAST_SHOP_CANCEL_COLLECTION_URL_API = FAST_SHOP_URL_API
			+ "/attention/deleteBySeq?";
	public final static String FAST_SHOP_SAVE_MY_COLLECT_URL_API = FAST_SHOP_URL_API
			+ "/attention/getAttentionByMobile";
	/**
	 * The localCart and localOrder paths form a cart and order family separate from the
	 * shoppingCartMongo and orderMongo paths above.
	 */
	public final static String FAST_SHOPPING_SUBMIT_ORDER_DETAILS = FAST_SHOP_URL_API
			+ "/localCart/findGoods";
	public final static String FAST_SHOPPING_SUBMIT_ORDER_DETAILS_ADDRESS = FAST_SHOP_URL_API
			+ "/shippingAddress/allShippingAddress";

	public final static String FAST_SHOPPING_SUBMIT_ORDER = FAST_SHOP_URL_API
			+ "/localOrder/downOrder";

	/**
	 * Points at a JSP page path, as do SHARESHOP, FAST_SHOP_BACKGROUND and
	 * FAST_SHOP_BACKGROUND_MESSAGE.
	 */
	public final static String FAST_SHOP_WEB_ORDER = FAST_SHOP_URL_API
			+ "/orderApp/html/order.jsp?";
	public final static String FAST_SHOP_UNFINISH_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/doneList?";
	public final static String FAST_SHOP_SAVE_MY_Evaluates_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/findByUserName?";
	public final static String SHARESHOP = FAST_SHOP_URL_API
			+ "/generalStore/html/shoppingpage.jsp?seq=";
	/**
	 * Same doneList path as FAST_SHOP_UNFINISH_ORDER but with userName already named, so the
	 * caller appends its value and puts any further pairs after an ampersand.
	 */
	public final static String FAST_SHOPPING_ORDER_DETAILS = FAST_SHOP_URL_API
			+ "/orderMongo/doneList?userName=";
	/**
	 * Pairs with FAST_SHOP_DELETE_ORDER below: the same path, this one prefilled with userName=
	 * and that one ending in a bare question mark; the cancel pair follows the same pattern.
	 */
	public final static String FAST_SHOPPING_DELETE_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/deleteOrder?userName=";
	public final static String FAST_SHOPPING_CANCLE_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/cancleOrder?userName=";
	public final static String FAST_SHOP_DELETE_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/deleteOrder?";
	public final static String FAST_SHOP_CANCEL_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/cancleOrder?";
	public final static String FAST_SHOPPING_ADD_CART = FAST_SHOP_URL_API
			+ "/localCart/add?";
	public static final String FAST_SHOPPING_SUB_CART = FAST_SHOP_URL_API
			+ "/localCart/sub?";
	public static final String FAST_SHOPPING_CLEAR_CAR_GOODS = FAST_SHOP_URL_API
			+ "/localCart/emptyCart";
	public static final String FAST_SHOPPING_FIND_CART = FAST_SHOP_URL_API
			+ "/localCart/findCart?";
	public static final String FAST_SHOPPING_KEY_SEARCH = FAST_SHOP_URL_API
			+ "/goodsMongo/findByKeywordWeb";
	public static final String FAST_SHOPPING_SAVE_HISTORY_SEARCH = FAST_SHOP_URL_API
			+ "/historySearchMongo/saveHistorySearch";
	public static final String FAST_SHOPPING_GET_HISTORY_SEARCH = FAST_SHOP_URL_API
			+ "/historySearchMongo/getHistorySearch";
	public static final String FAST_SHOPPING_DELETE_HISTORY_SEARCH = FAST_SHOP_URL_API
			+ "/historySearchMongo/deleteHistorySearch";
	public static final String FAST_SHOP_ORDER_EVA = FAST_SHOP_URL_API
			+ "/evaMongo/addOrderEVA";
	/**
	 * The orders paths are distinct from orderMongo; receiveOrder, cancelRefund and applyRefund
	 * end at the path with no query marker.
	 */
	public final static String FAST_SHOP_ORDER_ENSURE = FAST_SHOP_URL_API
			+ "/orders/receiveOrder";

	public final static String FAST_SHOP_FIND_ORDER = FAST_SHOP_URL_API
			+ "/orders/findByOrderId?";
	public final static String FAST_SHOP_NEARBY_SHOPPING = FAST_SHOP_URL_API
			+ "/shopMongo/findBroundShop";
	/**
	 * Same value as FAST_SHOP_SHOP_DEATALS_URL_API; likewise the two PINGLUN constants below match
	 * FAST_SHOP_GOODS_EVALUATION_TWO_URL_API and FAST_SHOP_GOODS_EVALUATION_URL_API.
	 */
	public final static String FAST_SHOP_SHOP_DETAILS_URL_API = FAST_SHOP_URL_API
			+ "/goodsMongo/queryByShopIdMP?";

	public final static String FAST_SHOP_SHOP_GOODS_EVA_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/queryEVAGoodsId?";
	public final static String FAST_SHOP_SHOP_PINGLUN_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/queryPageEVA?";
	public final static String FAST_SHOP_SHOP_PINGLUN_EVA_SEQ_URL_API = FAST_SHOP_URL_API
			+ "/evaMongo/queryEVASeq?";
	public final static String FAST_SHOP_BUY_AGAIN_ORDER = FAST_SHOP_URL_API
			+ "/orderMongo/recurOrder?";
	public final static String FAST_SHOP_PAY_CANCLE = FAST_SHOP_URL_API
			+ "/orders/cancelRefund";
	public final static String FAST_SHOP_APPLY_REFOUND = FAST_SHOP_URL_API
			+ "/orders/applyRefund";
	public final static String FAST_SHOP_REQUEST_PAY_AGAGIN = FAST_SHOP_URL_API
			+ "/orders/againApplyRefund?";

	public final static String FAST_SHOP_BACKGROUND = FAST_SHOP_URL_API
			+ "/app/html/personalcenter/chooseShop.jsp?";
	public final static String FAST_SHOP_BACKGROUND_MESSAGE = FAST_SHOP_URL_API
			+ "/app/html/orderManage/waitFor.jsp?";

	public final static String FAST_SHOP_BIG_CLASS_URL_API = FAST_SHOP_URL_API
			+ "/businessTypeMongo/findBusinessType";
	/**
	 * Ends in businessTypeId=, so the caller appends the id value directly.
	 */
	public final static String FAST_SHOP_MIX_URL_API = FAST_SHOP_URL_API
			+ "/dealerGroupMongo/findDealerGroup?businessTypeId=";

	/**
	 * The KG constants spell out the host literal instead of using FAST_SHOP_URL_API, so a change
	 * to that base does not reach them, although they still join localQuickPurchase.
	 */
	public final static String KG_MACROTAXONOMY = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/productGenreMongo/findProductCategory";
	public final static String KG_SUBCLASSIFICATION = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/productGenreMongo/findProductGenre";
	/**
	 * Same address as FAST_SHOPPING_NEARDY_GOODS.
	 */
	public final static String KG_NEARTHEGOODS = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/goodsMongo/findBroundGoods";

	/**
	 * Same path as FAST_SHOPPING_FIND_CART without its trailing question mark.
	 */
	public final static String KG_SHOPPINGCART = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/localCart/findCart";
	/**
	 * These two extend the localCart family with paths that no other constant in this class uses.
	 */
	public final static String KG_IMPORTNUM = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/localCart/importNum";
	public final static String KG_DELETEGOODS = "http://nbhs2.mall.example:92"
			+ localQuickPurchase + "/localCart/deleteGoods";

}
