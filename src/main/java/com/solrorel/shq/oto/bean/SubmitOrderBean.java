/*
 * Holds the submit answer: a status code, a message and a data object with one field, the new
 * order's number as text. Nothing is computed here.
 */
package com.solrorel.shq.oto.bean;

/**
 * Answer of /api/order/setMeal/submitOrder: the number of the new order.
 */
public class SubmitOrderBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * Kept as text rather than a number and null when unset, so check it before use.
         */
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
