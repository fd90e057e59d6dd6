package com.solrorel.shq.bean.cate.newShopBean;

/**
 * Answer of ToGoActivity/selectNewsPrevile and getHotStore: status 200 (or 400 when the page is
 * empty) with data.
 */
public class NewShopRootBean {
    private int status;
    private String msg;
    private NewShopListBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public NewShopListBean getData() {
        return data;
    }
}
