/*
 * Serializable holder for one goods line: its id, name, picture address, quantity and two prices,
 * all stored unchanged.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * One goods line of a catering order.
 */
public class CateOrderGoodInfo implements Serializable {
    private String goods_id;
    private String name;
    private String img_url;
    /**
     * count is an int with no lower-bound check, and it reads as 0 when unset.
     */
    private int count;
    /**
     * price and net_price are two independent doubles; nothing here keeps one below the other, so
     * callers comparing them must not assume an order.
     */
    private double price;
    private double net_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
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

    public double getNet_price() {
        return net_price;
    }

    public void setNet_price(double net_price) {
        this.net_price = net_price;
    }
}
