/*
 * Holds the logistics service URLs as string constants, spread over several ports of one host,
 * plus separate hosts for payment, image upload, images, a share page and a public map service.
 * Some constants join a port base such as FREIGHT_ORDER_TOP or FREIGHT_USER_TOP with a path.
 * Others join APP_IP with port text, and some spell the whole URL out. Because of this, several
 * names resolve to the same string, so changing one endpoint can need edits in more than one
 * place. The trailing '?', '=' or '/' shows what the caller appends.
 */
package com.solrorel.shq.http;

/**无车承运访问接口上下文
 */
public final class ApiwlContext {

        /**
         * Host with no port and no trailing slash, so each use here adds ":port/" itself. APP_IP +
         * ":24881/users/saveLine" gives the same string as FREIGHT_USER_TOP + "users/saveLine",
         * FREIGHT_SAVELINE and FREIGHT_ORDER_COLLECT_PATH.
         */
        public static final String APP_IP = "http://logistics.example";


	/**
	 * Read by FREIGHT_RATES. The back/ URLs further down and the car-type URLs built from APP_IP
	 * use this same port but spell it out instead of joining this base.
	 */
	public static final String FREIGHTTOP = "http://logistics.example:21881/";

	/**
	 * Base for the order and trade endpoints. Many of them are also written elsewhere in the class
	 * as APP_IP plus ":23881/" or as full literals.
	 */
	public static final String FREIGHT_ORDER_TOP = "http://logistics.example:23881/";
	/***订单列表*/
	public static final String FREIGHT_ORDER_LIST = FREIGHT_ORDER_TOP + "orders/orderList";
	/***订单详情*/
	public static final String FREIGHT_ORDER_DETAIL = FREIGHT_ORDER_TOP + "orders/orderDetail/";
	/**
	 * Same string as FREIGHT_ORDER_DETAIL and RE_ORDER_ORDERDETAIL. The trailing '/' means the
	 * order identifier is appended as a path segment, not as a query value.
	 */
	public static final String FREIGHT_ORDERDETAIL = FREIGHT_ORDER_TOP + "orders/orderDetail/";
	/***立即发车*/
	public static final String FREIGHT_ORDERSEIZE = FREIGHT_ORDER_TOP + "v1/orderSeize/seize";
	/***取消订单*/
	public static final String FREIGHT_CANCEL_ORDER = FREIGHT_ORDER_TOP + "v1/orders/cancelOrder";
	/***按司机查询订单*/
	public static final String FREIGHT_DRIVERNUMBER = FREIGHT_ORDER_TOP + "v1/orders/findByDriverNumber/";
	/***修改订单状态*/
	public static final String FREIGHT_ORDER_UPDATE_ORDER = FREIGHT_ORDER_TOP + "orders/updateOrderStatus";
	/***今日订单统计*/
	public static final String FREIGHT_STATISTICSTODAYORDERINFO = FREIGHT_ORDER_TOP + "orders/statisticsTodayOrderInfo/";
	/***加小费*/
	public static final String FREIGHT_ADDTIPS = FREIGHT_ORDER_TOP + "orders/sOrUGratuity";
	/***交易记录*/
	public static final String FREIGHT_FINDTRADES = FREIGHT_ORDER_TOP + "trade/findTrades?pageNo=";
	/***运单配图*/
	public static final String FREIGHT_MAIN_TOP = "http://logistics.example:20881/";
	/***获取司机接口*/
	public static final String FREIGHT_GETDRIVER = FREIGHT_MAIN_TOP + "trades/priceList/getDriver?distance=";
	/***我的收费标准*/
	public static final String FREIGHT_MY_RATES = FREIGHT_MAIN_TOP + "trades/rule/findByCode/DRIVER_CHARGES_";
	/***获取常用路线*/
	public static final String FREIGHT_GETCOOMONROUTEDATA = APP_IP + ":24881/users/findLine?seq=";
	/***保存常用路线*/
	public static final String FREIGHT_SAVELINE = APP_IP + ":24881/users/saveLine";
	/***定位界面*/

	public static final String FREIGHT_LOCATION_TOP = "http://logistics.example:22881/";

	/***更新司机经纬度*/
	public static final String FREIGHT_UPLOADLOCATIONBYDRIVERS = FREIGHT_LOCATION_TOP + "lbs/uploadLoc";
	/***获取定位*/
	public static final String FREIGHT_FINDORDERBYGPS = FREIGHT_LOCATION_TOP + "lbs/findOrderByGps?lng=";
	/***获取配送员*/
	public static final String FREIGHT_GETCOURIER = FREIGHT_LOCATION_TOP+"lbs/getCourier/";

	/***获取配送员路线*/
	public static final String FREIGHT_ORDER_ROADMAP = FREIGHT_LOCATION_TOP+"lbs/getRoadmap/";
	/***用户相关*/
	public static final String FREIGHT_USER_TOP = "http://logistics.example:24881/";

	/***运输登记*/
	public static final String FREIGHT_DRIVER_REGISTER = FREIGHT_USER_TOP+"usersV2/driverRegister";
	/***新建默认车辆*/
	public static final String FREIGHT_ADD_CAR = FREIGHT_USER_TOP+"usersV2/addCarRedis";
	/***新建用户信息*/
	public static final String FREIGHT_UPDATE_USER = FREIGHT_USER_TOP+"users/updateUser";
	/***新建车辆*/
	public static final String FREIGHT_UPDATE_CAR = FREIGHT_USER_TOP+"cars/updateCar";
	/***新建图片*/
	public static final String FREIGHT_UPDATE_IMG = FREIGHT_MAIN_TOP+"images/updateImg";
	/***图片获取*/
	public static final String FREIGHT_GET_IMG = FREIGHT_MAIN_TOP+"images/";
	/***常用路线*/
	public static final String FREIGHT_FINDLINE = FREIGHT_USER_TOP+"users/findLine?seq=";
	/***更新常用路线*/
	public static final String FREIGHT_UPDATELINE = FREIGHT_USER_TOP+"users/updateLine";
	/***删除常用路线*/
	public static final String FREIGHT_DELETELINE = FREIGHT_USER_TOP+"users/deleteLine";
	/***车辆信息*/
	public static final String FREIGHT_GET_CAR = FREIGHT_USER_TOP+"cars/";
	/***审核图片*/
	public static final String FREIGHT_AUDITIMG = FREIGHT_MAIN_TOP +"images/auditImg/";
	/***生成邀请码*/
	public static final String FREIGHT_CREATEINVITATIONCODE = FREIGHT_USER_TOP +"users/CreateInvitationCode?loginName=";
	/***用户验证*/
	public static final String FREIGHT_USERVERIFY= FREIGHT_USER_TOP +"users/userVerify?seq=";
	/***保存几个用户的常用路线*/
	public static final String FREIGHT_ORDER_COLLECT_PATH= FREIGHT_USER_TOP +"users/saveLine";
	/***订单价格明细*/
	public static final String FREIGHT_ORDER_DETAIL_PRICEDETAIL = FREIGHT_ORDER_TOP + "orders/getOrderPriceDetail/";
	/***我的车源下面的信息界面*/
	public static final String FREIGHT_ORDER_MESSAGE= FREIGHT_USER_TOP +"users/statisticsMessage?";
	/***我的车源下面的信息界面*/
	public static final String FREIGHT_ANNOUNCEMENT= FREIGHT_USER_TOP +"users/findMsgNotices?pageNo=";
	/***消息中心*/
	public static final String FREIGHT_MESSAGE_CENTRE = FREIGHT_USER_TOP + "users/findMsg?seq=";
	/***消息中心删除消息*/
	public static final String FREIGHT_MESSAGE_CENTRE_DELETE = FREIGHT_USER_TOP + "users/readMsg";
	/***更新消息*/
	public static final String FREIGHT_ORDER_UPDATEMSG = FREIGHT_USER_TOP + "users/updateMsg";
	/***保存评价*/
	public static final String FREIGHT_ORDER_EVALUATE = FREIGHT_USER_TOP + "user/saveEvaluate";
	/***查看评价*/
	public static final String FREIGHT_ORDER_EVALUATE_CONTENT = FREIGHT_USER_TOP + "user/checkScore/";
	/***阶段统计*/
	public static final String FREIGHT_RATES = FREIGHTTOP + "back/findPhaseStatistics/";
	/***图片上传*/
	public static final String FREIGHT_UPLOADIMAGE_TOP = "http://logistics.example:8022/";

	/**
	 * 周边生活
	 */
	public static final String FREIGHT_EXIF = "http://images.example/";

	//*********************************************************修改版************************************************************************************************************************************************
	public static final String RE_HOMEPAGE_FINDHELPCENTERLIST = FREIGHT_MAIN_TOP+"helpCenter/findHelpCenterList?";


	/**
	 * Same string as FREIGHT_CANCEL_ORDER and CANCELLATION_OF_ORDER, but built from APP_IP with
	 * the port written here rather than from FREIGHT_ORDER_TOP.
	 */
	public static final String RE_HOMEPAGE_CANCEL = APP_IP+":23881/v1/orders/cancelOrder";

	/**
	 * 支付接口
	 */
	public static final String RE_HOMEPAGE_ORDERPAY ="http://payment.example/api/GHT/SearchOrderStatus?";
	/**
	 * Same string as PAYMENT_INTERFACE. RE_HOMEPAGE_ORDERPAY above sits on a separate payment host
	 * and ends in '?' for a query, while this one ends at the path.
	 */
	public static final String RE_HOMEPAGE_ORDERPAY2 =APP_IP+":23881/trade/orderPay";
	//我的订单下催单
	public static final String FREIGHT_ORDER_HASTEN = "http://logistics.example:23881/orders/reminder/";
	//面包屑导航
	public static final String FREIGHT_ORDER_STATUS_LIST = "http://logistics.example:23881/orders/getOrderLog/";
	//异常描述
	public static final String FREIGHT_ABNORMAL = "http://logistics.example:23881/orders/getAbnormalOrderDesc/";
	/**
	 * Written out in full but equal to RE_MY_SELFINFO, that is FREIGHT_USER_TOP +
	 * "users/getUserDetails?seq=", with the user's seq appended.
	 */
	public static final String FREIGHT_ORDER_RECEICING_ME = "http://logistics.example:24881/users/getUserDetails?seq=";
	/**
	 * 再来一单
	 */
	public static final String FREIGHT_ORDER_AGAIN = APP_IP+":23881/orders/anewCreateOrder";
	/**
	 * 已完成
	 *
	 * 交易取消
	 */
	public static final String FREIGHT_ORDER_RECEIVE_VERIFY = APP_IP+":23881/orders/confirmTakeDelivery";
	/**
	 * This and the two URLs below are full literals on the same host and port as FREIGHTTOP, so
	 * each equals FREIGHTTOP plus its back/ path. They would not follow a change to FREIGHTTOP.
	 */
	public static final String FREIGHT_ORDER_STATE = "http://logistics.example:21881/back/appeal";
	/**
	 * RE_ORDER_COMPLAINTS_SUBMIT is declared as this constant, so complaint submission uses
	 * whatever value is set here.
	 */
	public static final String FREIGHT_ORDER_COMPLAIN = "http://logistics.example:21881/back/postReport";
	public static final String FREIGHT_ORDER_COMPLAIN_DETAIL = "http://logistics.example:21881/back/report";


	/**
	 * Full literal equal to FREIGHT_ORDER_TOP + "trade/findTradeById?tradeId=". The trade id is
	 * appended after '='.
	 */
	public static final String FREIGHT_FINDTRADEBYID = "http://logistics.example:23881/trade/findTradeById?tradeId=";
	/**
	 * Ends in '/', so the balance lookup takes its key as a path segment appended to the string.
	 */
	public static final String FREIGHT_BALANCESELECT= "http://logistics.example:23881/trade/balanceSelect/";

//*********************************************************修改版************************************************************************************************************************************************

	//摩托车分类接口
	public static final String MOTORCYCLE_TYPE= APP_IP+":21881/carTypes/types?cityCode=";
	//增加车厢长度
	public static final String GETVEHICLELENGTH= APP_IP+":21881/carTypes/addCarLength";

	/**
	 * AIZHIJIA points at an HTML page on a separate share host rather than a JSON service. The seq
	 * value is appended after '='.
	 */
	public static final String AIZHIJIA ="http://logistics-share.example/wltx.html?seq=";
	/**
	 * Base of a public map route-matrix service. It ends in '/' after the version, so the caller
	 * adds the rest of the path and its query.
	 */
	public static final String BM_CAL_DISTANCE_TIME ="http://api.map.baidu.com/routematrix/v2/";
	/** 对比价接口 */
	public static final String RE_HOMEPAGE_PRICEDETAIL = FREIGHT_MAIN_TOP + "trades/rule/findByCode/EXPRESS_CHARGES";
	/** 配送员扫码接口 */
	public static final String RE_HOMEPAGE_POSTED = APP_IP+":23881/v1/orders/createOrder";
	/** 快递费用接口 */
	public static final String RE_HOMEPAGE_ORDERAMOUNT =  FREIGHT_MAIN_TOP + "trades/priceList/getExpress?";
	/** 添加常用路线 */
	public static final String RE_HOMEPAGE_ADDCOMMONROUTE = APP_IP+":24881/users/saveLine";

	/** 获取常用路线 */
	public static final String RE_HOMEPAGE_COMMONROUTE = FREIGHT_USER_TOP + "users/findLine?";

	/** 删除常用路线*/
	public static final String RE_HOMEPAGE_DELETECOMMONROUTE = APP_IP+":24881/users/deleteLine";

	/** 编辑常用路线*/
	public static final String RE_HOMEPAGE_EDITCOMMONROUTE = FREIGHT_USER_TOP + "users/updateLine";

	/** 接收 我接到活的 取消订单*/
	public static final String CANCELLATION_OF_ORDER= APP_IP+":23881/v1/orders/cancelOrder";

	/**
	 * Same string as RE_ORDER_ADDAMOUNT. It differs from FREIGHT_ADDTIPS and
	 * RE_ORDER_UPDATEAMOUNT, which both resolve to orders/sOrUGratuity on the same port.
	 */
	public static final String CALLBAC_PAYMENT_INTERFACE= APP_IP+":23881/trade/orderGratuity";
	/** 接收 我接到活的*/
	public static final String PAYMENT_INTERFACE= APP_IP+":23881/trade/orderPay";
	//费用欠缴记录接口
	public static final String RE_ARREARAGEORDER= APP_IP+":23881/arrearsRecord/getArrearsRecord/";
	/** 我要补工资 */
	public static final String RE_ARREARAGE= APP_IP+":23881/trade/serviceCharge";

	/** 预约 修改加钱*/
	public static final String RE_ORDER_UPDATEAMOUNT = APP_IP+":23881/orders/sOrUGratuity";
	/** 重新下单 */
	public static final String RE_ORDER_ANEWCREATEORDER = FREIGHT_ORDER_TOP + "orders/anewCreateOrder?";
	/** 普通订单 */
	public static final String RE_ORDER_ADDAMOUNT = APP_IP+":23881/trade/orderGratuity";
	/** 投诉界面-->图片提交*/
	public static final String RE_ORDER_COMPLAINTS_UPLOADIMAGE = FREIGHT_UPLOADIMAGE_TOP + "api/UploadFile/UploadPicture";
	/**投诉界面-->内容提交*/
	public static final String RE_ORDER_COMPLAINTS_SUBMIT = FREIGHT_ORDER_COMPLAIN;

	/** 修改订单状态*/
	public static final String RE_ORDER_UPDATEORDERSTATUS =  FREIGHT_ORDER_TOP + "orders/updateOrderStatus";
	/** 查询快递业务接单 */
	public static final String RE_ORDER_LOADORDERLIST =  FREIGHT_ORDER_TOP + "orders/orderList?";
	/** 保存评价 */
	public static final String RE_ORDER_APPRAISERUNNINGLIST =  FREIGHT_USER_TOP +"user/saveEvaluate";
	/** 查询运行时候评价 */
	public static final String RE_ORDER_GETAPPRAISERUNNINGLIST =  FREIGHT_USER_TOP + "user/checkScore/";
	/** 订单详情列表 */
	public static final String RE_ORDER_ORDERDETAIL = FREIGHT_ORDER_TOP + "orders/orderDetail/";

	/** 确认收货 */
	public static final String RE_ORDER_CONFIRMTAKE = APP_IP+":23881/v1/orders/confirmTakeDelivery";

	/** 已收货 */
	public static final String RE_ORDER_CONFIRMTAKEED = APP_IP+":23881/v1/orders/OrderArrive";

	/** 我的预约订单异常处理 */
	public static final String RE_ORDER_ABNORMALHANDLE = FREIGHT_ORDER_TOP + "orders/abnormalHandle";
	/** 统计自己评分*/
	public static final String RE_MY_COUNTSCORE = FREIGHT_USER_TOP +"user/countScore/";
	/** 查询评论列表*/
	public static final String RE_MY_EVALUATELIST = FREIGHT_USER_TOP +"user/evaluateList?seq=";
	/** 查询个人信息*/
	public static final String RE_MY_SELFINFO = FREIGHT_USER_TOP +"users/getUserDetails?seq=";
	/**上报个人信息*/
	public static final String RE_MY_EXPRESSREGISTER = FREIGHT_USER_TOP +"usersV2/expressRegister";
	/** 查询消息 */
	public static final String RE_MY_MYMESSAGE =  FREIGHT_USER_TOP + "users/findMsgNotices?";
	/**删除消息*/
	public static final String RE_MY_DELETEMESSAGE = FREIGHT_USER_TOP + "users/readMsg";
	/** 查询我的收入*/
	public static final String RE_MY_USERINCOME =  FREIGHT_USER_TOP + "users/userIncome?";
	/** 查询快递员详情*/
	public static final String RE_EXPRESS_DETAILS =  FREIGHT_USER_TOP + "users/getExpressDetails?seq=";
}
