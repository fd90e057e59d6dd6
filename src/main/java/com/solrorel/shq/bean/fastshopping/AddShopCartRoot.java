package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of shoppingCartMongo/add from the goods page: code 200 when the goods went into the cart.
 */
public class AddShopCartRoot extends AddRoot {
}
