/*
 * Groups a list of ShopCart items under one shoppingCartId, seq and shopName, with getters,
 * setters and a toString that nests each item's own toString. Only a four-argument constructor
 * exists, so every instance made with new needs all four values up front.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class ShopCatData {

    private String shoppingCartId;
    private long seq;
    private String shopName;
    /**
     * Kept by reference: the constructor and setShopCart store the caller's list and getShopCart
     * hands back that same list, so outside changes show here.
     */
    private List<ShopCart> shopCart;

    @Override
    public String toString() {
        return "ShopCatData{" +
                "shopCart=" + shopCart +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", seq=" + seq +
                ", shopName='" + shopName + '\'' +
                '}';
    }

    public List<ShopCart> getShopCart() {
        return shopCart;
    }

    public void setShopCart(List<ShopCart> shopCart) {
        this.shopCart = shopCart;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ShopCatData(List<ShopCart> shopCart, String shoppingCartId, long seq, String shopName) {
        this.shopCart = shopCart;
        this.shoppingCartId = shoppingCartId;
        this.seq = seq;
        this.shopName = shopName;
    }
}
