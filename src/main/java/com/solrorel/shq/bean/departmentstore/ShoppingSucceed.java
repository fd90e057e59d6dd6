package com.solrorel.shq.bean.departmentstore;

/**
 * Answer of a local-cart change (add, sub, importNum, deleteGoods, emptyCart): 200 when the cart took it.
 */
public class ShoppingSucceed {

    private int code;

    public int getCode() {
        return code;
    }
}
