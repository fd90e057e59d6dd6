/*
 * Serializable holder for one goods id, a quantity and a unit price, stored without checks.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * One goods line of an order being settled.
 */
public class CateOrderEttlementGoodsBean implements Serializable {
    private String goods_id;
    /**
     * count is an int and price a double, and neither is bounded, so a count of 0 or a negative
     * price is kept as given.
     */
    private int count;
    private double price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
