/*
 * Holds a shop number, a goods id and a user name as public mutable fields.
 */
package com.solrorel.shq.bean.departmentstore;

/**
 * 生成订单参数bean
 */

public class SubmitOrderBean {
    public int shopSeq;
    public String goodsId;
    public String userName;
}
