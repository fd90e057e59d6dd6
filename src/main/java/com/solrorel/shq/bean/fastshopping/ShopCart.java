/*
 * Holds one item of a ShopCatData list: goods id and name, a double goodsPirce, image link,
 * quantity, shop name, attributes and a seq number, each read and written through plain getters
 * and setters. The no-argument constructor leaves every field at its default, while the
 * eight-argument one fills all of them in declaration order.
 */
package com.solrorel.shq.bean.fastshopping;

public class ShopCart {

    private String goodsId;
    private String goodsName;
    /**
     * Stored as a double, so sums over several items can carry binary rounding error.
     */
    private double goodsPirce;
    private String imgUrl;
    private int quantity;
    private String shopName;
    private String attributes;
    private long seq;

    @Override
    public String toString() {
        // Output begins with the literal label shown here, not the class name; strings appear in
        // single quotes, numbers unquoted, and unset strings print as null.
        return "CatSon{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPirce=" + goodsPirce +
                ", imgUrl='" + imgUrl + '\'' +
                ", quantity=" + quantity +
                ", shopName='" + shopName + '\'' +
                ", attributes='" + attributes + '\'' +
                ", seq=" + seq +
                '}';
    }

    /**
     * Leaves strings null and numbers zero until setters run.
     */
    public ShopCart() {
    }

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

    /**
     * No range check, so zero or negative quantities are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Argument order follows field order; goodsId, goodsName, imgUrl, shopName and attributes are
     * all Strings, so swapping two of them still compiles.
     */
    public ShopCart(String goodsId, String goodsName, double goodsPirce, String imgUrl, int quantity, String shopName, String attributes, long seq) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPirce = goodsPirce;
        this.imgUrl = imgUrl;
        this.quantity = quantity;
        this.shopName = shopName;
        this.attributes = attributes;
        this.seq = seq;
    }
}
