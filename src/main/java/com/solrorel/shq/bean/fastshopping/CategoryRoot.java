package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * Shops of one dealer group near a point (shopMongo/findBroundShop): code 200 with data.
 */
public class CategoryRoot {
    private int code;
    private String message;
    private List<CategoryData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryData> getData() {
        return data;
    }

    public void setData(List<CategoryData> data) {
        this.data = data;
    }
}
