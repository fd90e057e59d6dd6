/*
 * Holds the decoded answer that lists orders open for grabbing. The same class is used at two
 * levels. The outer object uses code and data, and data, of the same class, uses pageNo, total and
 * list. On each level the fields of the other level stay at 0 or null, so callers read
 * getData().getList(), not getList() on the outer object.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * Orders a courier can grab, nearest first. The answer nests itself: data holds pageNo, total and
 * the list.
 */
public class ReSnatchBean {

    private int code;
    private String codeDesc;
    /**
     * Null when the answer has no data, so check it before calling getList, getTotal or getPageNo
     * on it.
     */
    private ReSnatchBean data;
    /**
     * Set only on the inner object reached through data; on the outer object it stays 0.
     */
    private int pageNo;
    private int total;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public ReSnatchBean getData() {
        return data;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One grabbable order; positions are "lng,lat", loc the distance to the courier in metres.
     */
    public static class ListBean {

        /**
         * A long here, while REOrderAll keeps orderId as a String, so convert it when passing an
         * id between the two.
         */
        private long orderId;
        private String createTime;
        /**
         * A double, unlike the text amount of REOrderAll; format it before showing it, so that
         * 12.5 is not shown with stray digits.
         */
        private double orderAmount;
        private String takeAddress;
        private String takePosition;
        private String receiveAddress;
        private String receivePosition;
        /**
         * In metres, as a double; for example 1530.0 can be shown as 1.53 km after dividing by
         * 1000.
         */
        private double loc;

        public long getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getOrderAmount() {
            return orderAmount;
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

        public String getReceivePosition() {
            return receivePosition;
        }

        public double getLoc() {
            return loc;
        }
    }
}
