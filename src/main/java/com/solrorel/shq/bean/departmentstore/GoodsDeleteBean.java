/*
 * Identifies one goods item by goodsId, shopSeq and userName. Equality and hashing look at goodsId
 * only, so two beans with the same goodsId but different shops or users count as duplicates in a
 * HashSet or HashMap. goodsId must be non-null before equals or hashCode is called, because both
 * dereference it directly.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

public class GoodsDeleteBean implements Serializable{
    String goodsId;
    int shopSeq;
    String userName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getShopSeq() {
        return shopSeq;
    }

    public void setShopSeq(int shopSeq) {
        this.shopSeq = shopSeq;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public GoodsDeleteBean(String goodsId, int shopSeq, String userName) {
        this.goodsId = goodsId;
        this.shopSeq = shopSeq;
        this.userName = userName;
    }

    @Override
    public String toString() {
        // userName is printed without quotes, unlike goodsId.
        return "GoodsDeleteBean{" +
                "goodsId='" + goodsId + '\'' +
                ", shopSeq=" + shopSeq +
                ", userName=" + userName +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes instead of using instanceof, so a subclass instance never
        // equals a GoodsDeleteBean.
        if (o == null || getClass() != o.getClass()) return false;

        GoodsDeleteBean that = (GoodsDeleteBean) o;

        return goodsId.equals(that.goodsId);

    }

    @Override
    public int hashCode() {
        return goodsId.hashCode();
    }
}
