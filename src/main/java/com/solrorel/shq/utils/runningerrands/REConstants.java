package com.solrorel.shq.utils.runningerrands;

/**
 * AA-RunningErrands项目的常量
 */


public class REConstants {
    /**
     * Static flags shared across screens: one side sets them and another reads them. They keep
     * their value until set again, and reset to false when the process restarts.
     */
    private static boolean isREOrderCreare = false;//是否请求数据
    private static boolean isREOrderRefresh = false;//是否需要刷新订单

    //0x1000  发起 startActivityForResult 要起始值
    public final static int REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION = 4096+5;//发单页面 -> 获取地址页面，请求码
    public final static int REQUESTCODE_ADDCOMMONROUTE2LOCATIONINFORMATION = 4096+6;//添加常用路线 -> 获取地址页面，请求码
    public final static int REQUESTCODE_INITIATEORDER2COMMONROUTE = 4096+7;//发单页面 -> 常用路线页面，请求码
    public final static int REQUESTCODE_INITIATEORDER2SERVICESCOPE = 4096+8;//发单页面 -> 服务范围页面，请求码

    /**
     * Result codes start at 4200, so this is 4201, apart from the 4101-4104 request-code range
     * above.
     */
    public final static int RESULTCODE_SHIPPING2PREVIOUSPAGE = 4200+1;//空运、快递、高铁物流 -> 发单页面，结果码
    public final static int RESULTCODE_RECEIVEGOODS2PREVIOUSPAGE = 4200+2;//收货 -> 发单页面，结果码
    public final static int RESULTCODE_COMMONROUTE2PREVIOUSPAGE = 4200+3;//常用路线 -> 发单页面，结果码
    public final static int RESULTCODE_SERVICESCOPE2PREVIOUSPAGE = 4200+4;//服务范围 -> 发单页面，结果码
    //监听 is 是否创建订单
    public static boolean isREOrderCreare() {
        return isREOrderCreare;
    }

    public static void setIsREOrderCreare(boolean isOrderCreare) {
        REConstants.isREOrderCreare = isOrderCreare;
    }

    //监听 is 是否刷新订单
    public static boolean isREOrderRefresh() {
        return isREOrderRefresh;
    }

    public static void setIsREOrderRefresh(boolean isOrderRefresh) {
        REConstants.isREOrderRefresh = isOrderRefresh;
    }

    public static final String INTENTFILTER_BOTTOMBARJUMP = "INTENTFILTER_BOTTOMBARJUMP";//intentfilter 监听 发起订单跳转

    /**
     * 9997-9999 sit outside both ranges above.
     */
    public final static int RE_REQUESTCODE_ADDRESS = 9997;//地址搜索activty请求码
    public static final int RE_RESULTCODE_UPDATA = 9998;
    public static final int RE_RESULTCODE_FINISH = 9999;
}
