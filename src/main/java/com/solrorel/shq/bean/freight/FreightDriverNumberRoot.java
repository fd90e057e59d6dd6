/*
 * Carries a nearby-driver count and an order status as two ints inside Data; if data is absent,
 * getData() returns null.
 */
package com.solrorel.shq.bean.freight;

/**
 * 订单附近的司机数和订单状态
 */
public class FreightDriverNumberRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int driverNumder;
        private int orderStatus;

        public int getDriverNumder() {
            return driverNumder;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
