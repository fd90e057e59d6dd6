/*
 * Holds one cart line: goods id, name, unit price, image, chosen quantity, stock and owning shop.
 * Every field except seq has a setter; seq can only be read, so a line built in code keeps seq 0.
 * Nothing here checks quantity against stock or computes a line total.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

/**
 * One goods line of a fast-shop cart (listCart's itemsList), also kept locally by goodsId while
 * the user adds or removes goods on the shop page.
 */
public class FastShopItemsList implements Serializable {
    private String goodsId;
    private String goodsName;
    private double goodsPirce;// 商品单价
    private String imgUrl;
    private int quantity;
    /**
     * stock and seq are long while quantity is int, so comparing quantity with stock widens
     * quantity to long.
     */
    private long stock;
    private long seq;// 店铺ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPirce() {
        return goodsPirce;
    }

    public void setGoodsPirce(double goodsPirce) {
        this.goodsPirce = goodsPirce;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getSeq() {
        return seq;
    }

    @Override
    public String toString() {
        // Leaves out imgUrl and stock; goodsId "g1", name "Tea", price 2.5, quantity 3 and seq 7
        // print as FastShopItemsList{goodsId='g1', goodsName='Tea', goodsPirce=2.5, quantity=3,
        // seq=7}.
        return "FastShopItemsList{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPirce=" + goodsPirce +
                ", quantity=" + quantity +
                ", seq=" + seq +
                '}';
    }
}
