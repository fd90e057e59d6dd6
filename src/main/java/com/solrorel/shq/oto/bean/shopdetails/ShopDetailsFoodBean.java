/*
 * Describes one dish: its id, name, list picture address and two prices, stored and returned
 * without change.
 */
package com.solrorel.shq.oto.bean.shopdetails;

/**
 * A dish on the shop page.
 */
public class ShopDetailsFoodBean {
    /**
     * Int id; an unset id reads as 0.
     */
    private int goodsId;
    private String goodsName;
    private String listPicUrl;
    /**
     * Retail and market price are both text, so compare or subtract them only after parsing, and
     * either may be null when unset.
     */
    private String retailPrice;
    private String marketPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
