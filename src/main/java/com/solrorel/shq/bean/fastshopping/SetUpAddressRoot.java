package com.solrorel.shq.bean.fastshopping;

/**
 * Answer of shippingAddress/setDefault: code 200 when the default address was set.
 */
public class SetUpAddressRoot {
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
