/*
 * Wraps a list of BigType with a numeric code; code and data have setters, but message has only a
 * getter, so on an instance built by hand it stays null.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * List of business types: code 200 with data.
 */
public class BastBigType {
    private int code;
    private String message;
    private List<BigType> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public List<BigType> getData() {
        return data;
    }

    public void setData(List<BigType> data) {
        this.data = data;
    }
}
