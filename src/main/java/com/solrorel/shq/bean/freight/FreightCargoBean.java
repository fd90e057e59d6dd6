/*
 * Models the driver cargo list in three levels: a status code and description, a Data page with a
 * total and a list, and one Lists entry per order. Callers reach entries through
 * getData().getList(), and any object level stays null when it is absent.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 司机端货源列表
 */
public class FreightCargoBean {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * total is its own field and is not computed from list here, so do not assume it equals
         * getList().size().
         */
        private int total;
        private List<Lists> list;

        public int getTotal() {
            return total;
        }

        public List<Lists> getList() {
            return list;
        }
    }

    public static class Lists {
        private String orderId;
        private String orderDescription;
        /**
         * createTime and bookingTime are kept as text, and nothing here parses them.
         */
        private String createTime;
        private String bookingTime;
        private String takeAddress;
        private String takePosition;
        private String receiveAddress;
        /**
         * orderAmount is a double, so sums over many orders can pick up binary rounding; round
         * before display.
         */
        private double orderAmount;
        private String remark;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDescription() {
            return orderDescription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBookingTime() {
            return bookingTime;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public String getTakePosition() {
            return takePosition;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getRemark() {
            return remark;
        }
    }
}
