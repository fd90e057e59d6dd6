package com.solrorel.shq.bean.fastshopping;

/**
 * A plain holder with public fields. quantity is text; goodsPirce is the unit price.
 */
public class ShopItemsList {
    public String goodsId;
    public String quantity;
    public String attributes;
    public int seq;
    public String shopName;// 店铺名称
    public String goodsName;// 商品名称
    public double goodsPirce;// 商品单价
    public String imgUrl;// 商品图片
}
