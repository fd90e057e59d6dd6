/*
 * Public-field record of a limited-time discount activity, extending Root with itself as the type
 * argument. Start and end times are held as strings, not parsed dates. goodsId lists the goods ids
 * the activity covers, and discount is a double, so fractional values fit. Callers read and write
 * the fields directly.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

import java.util.List;

public class TimeLimitDiscountActivity extends Root<TimeLimitDiscountActivity> {

    /**
     * id : 2c0001535a6511e6b16300163e023d0b
     * activityName : 测试
     * activityContent : 测试
     * activityType : 1
     * accountWides : 2
     * goodsId : ["55d82c8475d645d3b8bf6d6aff0d5cf1","974654975c984fbeac62a2b5e2e8a802"]
     * discount : 4
     * skuId :
     * giftWides :
     * startTime : 2016-07-28 00:00:00
     * endTime : 2016-08-20 02:00:00
     * remark :
     * seq :
     * createTime : (1469432821519,21:00)
     */

    public String id;
    public String activityName;
    public String activityContent;
    public int activityType;
    public String accountWides;
    public double discount;
    public String skuId;
    public String giftWides;
    public String startTime;
    public String endTime;
    public String remark;
    public int seq;
    public String createTime;
    public List<String> goodsId;

}
