package com.solrorel.shq.bean.fastshopping;

/**
 * 评论单个的
 */

public class EvaList {
    /**
     * userId : 用户id
     * orderno : 商品单号
     * evaluationContent : 评价的消息
     * anonymity : Y匿名评价   N不是匿名评价
     * logisticsSpeed : 物流
     * service : 服务
     * quality : 质量
     * updateTime : 评论时间
     * userName : 用户名字
     */

    public String evaluationId;
    public String userId;
    public String goodsId;
    public String orderno;
    public String evaluationContent;
    public String anonymity;
    /**
     * logisticsSpeed, service and quality are Strings, not numbers, so they must be parsed before
     * any averaging.
     */
    public String logisticsSpeed;
    public String service;
    public String quality;
    public String seq;
    public String updateTime;
    public String userName;
    /**
     * A single String, despite sharing the name of this class.
     */
    public String evaList;
}
