package com.solrorel.shq.bean.cate.newShopBean;

/**
 * Answer of ToGoActivity/getTimeDiscount: status 200 (or 400 when the page is empty) with data.
 */
public class DisCountRootBean {
    private int status;
    private String msg;
    private DisCountListBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DisCountListBean getData() {
        return data;
    }
}
