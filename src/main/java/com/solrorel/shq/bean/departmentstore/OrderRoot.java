package com.solrorel.shq.bean.departmentstore;

/**
 * Answer of orderMongo/doneList: code 200 and one page of the user's orders.
 */
public class OrderRoot {

    private int code;

    private OrderData data;

    public int getCode() {
        return code;
    }

    public OrderData getData() {
        return data;
    }
}
