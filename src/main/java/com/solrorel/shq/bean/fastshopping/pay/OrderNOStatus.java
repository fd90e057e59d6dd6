/*
 * Holds the reply code, a message and a nested DataBean that carries orderStatus, all with getters
 * and setters. getData() returns null until data is set, so check it before calling
 * getOrderStatus().
 */
package com.solrorel.shq.bean.fastshopping.pay;

/**
 * Reply to /localQuickPurchase/orderMongo/getOrderStatus: code 200 and data.orderStatus 1 when
 * the order is paid.
 */
public class OrderNOStatus {

    private int code;
    private String message;
    private DataBean data;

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

    @Override
    public String toString() {
        // Embeds DataBean's own toString: code 200, message "ok" and orderStatus 1 print as
        // OrderNOStatus{code=200, message='ok', data=DataBean{orderStatus=1}}, and a null data
        // prints data=null.
        return "OrderNOStatus{code=" + code + ", message='" + message + "', data=" + data + '}';
    }

    public static class DataBean {
        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        @Override
        public String toString() {
            return "DataBean{orderStatus=" + orderStatus + '}';
        }
    }
}
