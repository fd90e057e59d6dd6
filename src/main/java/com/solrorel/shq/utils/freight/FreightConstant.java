/*
 * Shared freight constants. These are string event keys whose values equal their own names,
 * integer request codes, and one public mutable static list that holds cached vehicle type data.
 * Any code can read or replace that list.
 */
package com.solrorel.shq.utils.freight;

import com.solrorel.shq.bean.freight.FreightVehicleTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货运常量
 */

public class FreightConstant {
    public static final String NOTIFICATION_OF_COMMON_ADDRESS_REFRESH = "NOTIFICATION_OF_COMMON_ADDRESS_REFRESH";//更新常用地址
    /**
     * 100 and 200 differ from each other and from the hex codes below, so one result handler can
     * tell every returning page apart.
     */
    public static final int SELETED_START_LOCATION = 100;//选择启运地坐标
    public static final int SELETED_END_LOCATION = 200;//选择终运地坐标
    public static final int DELIVER_GOODS_RETURN_TO_THE_PREVIOUS_PAGE = 0x0000ead1;//发货人返回上一页填写信息
    public static final int GOODS_RECEIPT_RETURN_TO_THE_PREVIOUS_PAGE = 0x0000ead3;//收货人返回上一页填写信息
    public static final int GET_ITEMS_TO_FILL_IN_INFORMATION_AND_RETURN = 0x0000ead4;//收货人退货单返回上一页填写信息
    public static final int GET_EXTRA_DEMAND = 0x0000ead5;//增加额外需求
    public static final int SELECT_THE_COMMON_ADDRESS_TO_RETURN_TO_THE_PAGE = 0x0000ead6;//选择常用地址返回第一步
    public static final String TO_CLOSE_THE_ORDER_PAGE_SUCCESSFULLY = "TO_CLOSE_THE_ORDER_PAGE_SUCCESSFULLY";//支付完成关闭刷新订单页

    public static final String REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES = "REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES";//刷新常用地址

    //车型缓存
    public static List<FreightVehicleTypeBean.Data> cachelist = new ArrayList<>();
}
