/*
 * Serializable wrapper pairing a ShoppingCarts with a cart id and a goods count, filled by the
 * three-argument constructor and read or replaced through getters and setters.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

public class ShoppingData implements Serializable {
    /**
     * shoppingCartId : 682589ce2af443878f44a7f1371b65ca
     */

    private ShoppingCarts shoppingCarts;
    /**
     * Kept next to shoppingCarts, which has its own shoppingCartId; nothing here keeps the two
     * equal.
     */
    private String shoppingCartId;
    /**
     * Stored as given, not computed from the cart's item quantities.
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

    public ShoppingCarts getShoppingCarts() {
        return shoppingCarts;
    }

    public void setShoppingCarts(ShoppingCarts shoppingCarts) {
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

    /**
     * Declaring this constructor removes the implicit no-argument one.
     */
    public ShoppingData(ShoppingCarts shoppingCarts, String shoppingCartId, int goodsNum) {
        this.shoppingCarts = shoppingCarts;
        this.shoppingCartId = shoppingCartId;
        this.goodsNum = goodsNum;
    }
}
