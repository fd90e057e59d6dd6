package com.solrorel.shq.bean.runningerrands;

/**
 * Answer to a published errand: data holds the new order's id.
 */
public class REInitiateOrder {

    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
