package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of shoppingCartMongo/add and reduce: code 200 when the cart changed.
 */
public class AddRoot {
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
