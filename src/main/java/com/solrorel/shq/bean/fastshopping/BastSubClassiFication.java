/*
 * Has the same shape as BastBigType but lists SubClassiFication entries; code and data have
 * setters, while message can only be read, so on an instance built by hand it stays null.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * List of dealer groups of one business type: code 200 with data.
 */
public class BastSubClassiFication {
    private int code;
    private String message;
    private List<SubClassiFication> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public List<SubClassiFication> getData() {
        return data;
    }

    public void setData(List<SubClassiFication> data) {
        this.data = data;
    }
}
