package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of shoppingCartMongo/add from the goods page: code 200 when the goods went into the cart.
 */
public class AddShopCartRoot {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
