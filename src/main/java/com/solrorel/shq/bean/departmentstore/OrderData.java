/*
 * Holds a list of com.solrorel.shq.bean.fastshopping.order.Orders, which is not the Orders class
 * in this package, along with three int counters. The counters are set and read independently, and
 * nothing ties them to the list's contents or size. Unset counters read as 0.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class OrderData {

    private List<com.solrorel.shq.bean.fastshopping.order.Orders> orders;

    public List<com.solrorel.shq.bean.fastshopping.order.Orders> getOrders() {
        return orders;
    }

    public void setOrders(List<com.solrorel.shq.bean.fastshopping.order.Orders> orders) {
        this.orders = orders;
    }

    private int doneNum;
    private int noPay;


    /**
     * 完成数量
     */
    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public void setNoPay(int noPay) {
        this.noPay = noPay;
    }

    public int getNoPay() {
        return noPay;
    }

    /**
     * Declared after the other counters but handled the same way: a plain int with no checks.
     */
    private int cancleNum;


    public void setCancleNum(int cancleNum) {
        this.cancleNum = cancleNum;
    }

    public int getCancleNum() {
        return cancleNum;
    }

}
