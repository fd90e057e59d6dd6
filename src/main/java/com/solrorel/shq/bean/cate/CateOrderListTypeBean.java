/*
 * Holds one row of an order list: a type code, the order data, the goods data, a fragment tag, a
 * list position and goods counts. These are filled through the six-argument constructor or the
 * setters. Nothing here checks or derives a value, and each accessor reads or writes one field.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

public class CateOrderListTypeBean implements Serializable{

    /**
     * Row kind. It is set by the caller, not checked here, and printed by toString.
     */
    private int type;
    //订单数据
    private OrderInfo orderInfo;
    //商品数据
    public CateOrderGoodInfo CateOrderGoodInfo;
    private int mType_Fragment;
    private int position;
    /**
     * GoodsCounts and goodsCount are separate fields. The constructor fills only GoodsCounts, so
     * goodsCount stays 0 until setGoodsCount is called.
     */
    private int GoodsCounts;
    private int goodsCount;
    private String create_time;

    public int getGoodsCounts() {
        return GoodsCounts;
    }

    public void setGoodsCounts(int goodsCounts) {
        GoodsCounts = goodsCounts;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public com.solrorel.shq.bean.cate.CateOrderGoodInfo getCateOrderGoodInfo() {
        return CateOrderGoodInfo;
    }

    public void setCateOrderGoodInfo(com.solrorel.shq.bean.cate.CateOrderGoodInfo cateOrderGoodInfo) {
        CateOrderGoodInfo = cateOrderGoodInfo;
    }

    /**
     * Leaves goodsCount at 0 and create_time null.
     */
    public CateOrderListTypeBean(int type, OrderInfo orderInfo, com.solrorel.shq.bean.cate.CateOrderGoodInfo cateOrderGoodInfo, int mType_Fragment, int position, int goodsCounts) {
        this.type = type;
        this.orderInfo = orderInfo;
        CateOrderGoodInfo = cateOrderGoodInfo;
        this.mType_Fragment = mType_Fragment;
        this.position = position;
        GoodsCounts = goodsCounts;
    }

    /**
     * Leaves every int at 0 and every reference null.
     */
    public CateOrderListTypeBean() {
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getmType_Fragment() {
        return mType_Fragment;
    }

    public void setmType_Fragment(int mType_Fragment) {
        this.mType_Fragment = mType_Fragment;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }


    /**
     * Writes the same field as setPosition, so either pair of accessors sees the other's writes.
     */
    public void setDataPosition(int position) {
        this.position = position;
    }
    public int getDataPosition() {
        return position;
    }

    /**
     * Prints only the goods data, the order data and the type; position, counts, fragment tag and
     * time are left out.
     */
    @Override
    public String toString() {
        return "CateOrderListTypeBean{" +
                "CateOrderGoodInfo=" + CateOrderGoodInfo +
                ", orderInfo=" + orderInfo +
                ", type=" + type +
                '}';
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Writes the field that getCreate_time reads, though the two method names differ.
     */
    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }
}
