/*
 * Wraps a FastShopShoppingCarts together with a separate cart id string and an int goodsNum.
 * FastShopShoppingCarts.getBuyNum and getTotalPrice take an instance of this class and read the
 * item list through getShoppingCarts.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class FastShopShoppingData implements Serializable {
    /**
     * Must be non-null, with a non-null item list, before it is passed to getBuyNum or
     * getTotalPrice, or those calls throw.
     */
    private FastShopShoppingCarts shoppingCarts;

    /**
     * Kept apart from shoppingCarts' own id, and nothing here keeps the two equal.
     */
    private String shoppingCartId;

    /**
     * Stored as given rather than computed, so it can differ from the quantity sum that getBuyNum
     * returns.
     */
    private int goodsNum;

    @Override
    public String toString() {
        return "ShoppingData{" +
                "shoppingCarts=" + shoppingCarts +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", goodsNum=" + goodsNum +
                '}';
    }

    public FastShopShoppingCarts getShoppingCarts() {
        return shoppingCarts;
    }

    public void setShoppingCarts(FastShopShoppingCarts shoppingCarts) {
        this.shoppingCarts = shoppingCarts;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public FastShopShoppingData(FastShopShoppingCarts shoppingCarts, String shoppingCartId, int goodsNum) {
        this.shoppingCarts = shoppingCarts;
        this.shoppingCartId = shoppingCartId;
        this.goodsNum = goodsNum;
    }
}
