/*
 * Public-field envelope holding code, message, equipmentData and an OrderEntity payload, with no
 * methods.
 */
package com.solrorel.shq.bean.fastshopping;

// 提交订单返回的实体
public class SubmitOrderRoot {

    public int code;
    public OrderEntity data;
    public String equipmentData;
    public String message;
}
