/*
 * Carries the result of placing an order: a status code, plus a Data holding the new order id, its
 * status number and a nearby-driver count.
 */
package com.solrorel.shq.bean.freight;

/**
 * 下单的返回
 */
public class FreightConfirmationOfTheOrderRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String orderId;
        /**
         * orderStatus is a raw int, and this class does not map it to a meaning.
         */
        private int orderStatus;
        /**
         * 附近的司机数
         */
        private int driverNumder;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getDriverNumder() {
            return driverNumder;
        }
    }
}
