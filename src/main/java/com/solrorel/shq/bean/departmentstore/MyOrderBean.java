/*
 * Bundles an order list, one selected Orders, its ShippingAddress and one ListOrderDetails
 * together with several int positions and type codes into a single holder, with no logic. The
 * Orders type here is the one in this package, not the fastshopping.order one that OrderData uses.
 * The class is not Serializable, although Orders and ShippingAddress are.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class MyOrderBean {

    private List<Orders> mOrderses;

    private int type;

    private int position;

    private ShippingAddress mShippingAddress;

    private Orders mOrders;

    private ListOrderDetails mListOrderDetails;

    private int page_type;

    private int listOrderDetailsPosition;

    /**
     * Argument order matters: page_type comes before pListOrderDetails. listOrderDetailsPosition
     * is not a parameter, so it stays 0 until setListOrderDetailsPosition is called.
     */
    public MyOrderBean(List<Orders> pOrderses, int type, int position, ShippingAddress pShippingAddress, Orders pOrders, int page_type, ListOrderDetails pListOrderDetails) {
        mOrderses = pOrderses;
        this.type = type;
        this.position = position;
        mShippingAddress = pShippingAddress;
        mOrders = pOrders;
        this.page_type = page_type;
        mListOrderDetails = pListOrderDetails;
    }

    /**
     * Leaves every reference null and every int 0, so each getter returns those defaults until its
     * setter runs.
     */
    public MyOrderBean() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public Orders getOrders() {
        return mOrders;
    }

    public void setOrders(Orders pOrders) {
        mOrders = pOrders;
    }

    public int getListOrderDetailsPosition() {
        return listOrderDetailsPosition;
    }

    public void setListOrderDetailsPosition(int pListOrderDetailsPosition) {
        listOrderDetailsPosition = pListOrderDetailsPosition;
    }

    public ShippingAddress getShippingAddress() {
        return mShippingAddress;
    }

    public void setShippingAddress(ShippingAddress pShippingAddress) {
        mShippingAddress = pShippingAddress;
    }

    public ListOrderDetails getListOrderDetails() {
        return mListOrderDetails;
    }

    public void setListOrderDetails(ListOrderDetails pListOrderDetails) {
        mListOrderDetails = pListOrderDetails;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Orders> getOrderses() {
        return mOrderses;
    }

    public void setOrderses(List<Orders> pOrderses) {
        mOrderses = pOrderses;
    }
}
