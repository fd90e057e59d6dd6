package com.solrorel.shq.bean.cate;

/**
 * Answer of /services/toGoSaveOrder/saveOrderLists: status 200 when the order was saved, and its number.
 */
public class CateUpLoadOrderResultBean {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
