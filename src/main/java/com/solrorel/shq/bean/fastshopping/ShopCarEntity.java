/*
 * A public-field holder grouping one shop's cart view: delivery type, numeric freight and totals,
 * shop data, addresses, goods count and a ShoppingCart.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class ShopCarEntity {
    //配送方式
    public String deliverType;
    //运费
    public double freight;
    public double price2;//购物车总价格
    public double limitAmount;
    /**
     * 店铺名称
     */
    public String shopName;
    public double balance;
    /**
     * 收货地址
     */
    public List<ShippingAddressEntity> shippingAddress;
    public String shopUrl;
    public int goodsNum;
    public ShoppingCart shoppingCart;
}
