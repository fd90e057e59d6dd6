/*
 * Pairs a Shop with display figures for a listing: an image link, an order count, an eva score and
 * a range, each a private field with a getter and setter. The no-argument constructor leaves shop
 * and imgUrl null and the three ints at 0, while the five-argument one sets every field at once.
 */
package com.solrorel.shq.bean.fastshopping;

public class OtherShop {
    /**
     * 店铺图片链接
     */
    private String imgUrl;
    private int  shopOrders;
    private int eva;
    private Shop shop;
    private int range;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getShopOrders() {
        return shopOrders;
    }

    public void setShopOrders(int shopOrders) {
        this.shopOrders = shopOrders;
    }

    public int getEva() {
        return eva;
    }

    public void setEva(int eva) {
        this.eva = eva;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
    public OtherShop() {
    }
    /**
     * Concatenates every field into one line. A null shop or imgUrl prints as null, and shop
     * appears through its own toString.
     */
    @Override
    public String toString() {
        return "OtherShop{" +
                "imgUrl='" + imgUrl + '\'' +
                ", shopOrders=" + shopOrders +
                ", eva=" + eva +
                ", shop=" + shop +
                ", range=" + range +
                '}';
    }

    public OtherShop(String imgUrl, int shopOrders, int eva, Shop shop, int range) {
        this.imgUrl = imgUrl;
        this.shopOrders = shopOrders;
        this.eva = eva;
        this.shop = shop;
        this.range = range;
    }
}
