/*
 * A Serializable activity record with public mutable fields and three lists; serializing succeeds
 * only if the list contents are themselves serializable.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

/**
 * 获取商店的活动
 */
public class ShopActivityBean implements Serializable {

    public List<AccountWides> accountWides;

    public String remark;
    public String activityContent;
    public String createTime;
    public int activityType;
    public int seq;
    public String skuId;
    public String startTime;
    public String discount;// 折扣
    public String id;
    public String endTime;
    public String activityName;
    public List<GiftWide> giftWides;
    public List<String> goodsId;

}
