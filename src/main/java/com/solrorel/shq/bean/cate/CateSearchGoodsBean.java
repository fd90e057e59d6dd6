/*
 * Plain holder for one goods item found by search, linked to its store only through the storeId
 * text. Unlike the order beans it is not Serializable, so it cannot be put into a Bundle or Intent
 * as a Serializable extra as it stands.
 */
package com.solrorel.shq.bean.cate;

/**
 * A goods of a keyword search, under its store.
 */
public class CateSearchGoodsBean {
    private String goodsId;
    private String storeId;
    private String name;
    private String imgUrl;
    /**
     * netPrice and price are separate doubles with no relation enforced between them; salenum is
     * an int that reads as 0 when unset.
     */
    private double netPrice;
    private double price;
    private int salenum;
    /**
     * eventContext is free text and is null when unset.
     */
    private String eventContext;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSalenum() {
        return salenum;
    }

    public void setSalenum(int salenum) {
        this.salenum = salenum;
    }

    public String getEventContext() {
        return eventContext;
    }

    public void setEventContext(String eventContext) {
        this.eventContext = eventContext;
    }
}
