/*
 * Holds the decoded answer of an order-list request: a result code and a data object with the
 * paging numbers and the orders of one page. Each ListBean is a whole errand, with its pickup side
 * (take*), its delivery side (receive*), the amount, and several status values. orderStatus and
 * orderStatusVal are the only members with setters, so a shown order can change state in place
 * without a new request.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * One page of errand orders. pageNo is the number of pages (0 when there are no orders), total the
 * number of orders.
 */
public class REOrderAll {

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

        /**
         * Read by getPageNo; an empty result gives 0, so treat a value below 1 as "no pages"
         * rather than as a page index.
         */
        private int pageNo;
        private int pageSize;
        private int total;
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Null, not an empty list, when the answer carries no list, so check before iterating or
         * sizing an adapter.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order of the list. Positions are "lng,lat"; orderStatus: 1 waiting for a courier,
         * 2 running, 3 to pick up, 4 received, 5 complained, 6 completed, 8 cancelled, 10 delivered,
         * 11 to pay.
         */
        public static class ListBean {

            private String orderId;
            private String orderCode;
            /**
             * Numeric state as listed above; 7 and 9 have no meaning given in this class, so a
             * switch over it needs a default branch.
             */
            private int orderStatus;
            /**
             * Display text of the state, kept apart from orderStatus and not derived from it.
             */
            private String orderStatusVal;
            /**
             * Kept as text, not as a number, so parse it before doing any sums with it.
             */
            private String orderAmount;
            private String createTime;
            private String takeAddress;
            private String takeContact;
            private String takePhone;
            private String takePosition;
            private String receiveAddress;
            private String receiveContact;
            private String receivePhone;
            /**
             * Read through getReceivePostiton; that name must stay spelled the same wherever it is
             * used.
             */
            private String receivePostiton;
            private int goodsWeight;
            private String remark;
            /**
             * An int here, while evaluateStatus and reportStatus are kept as text, so compare each
             * with the matching type.
             */
            private int cancelStatus;
            private String evaluateStatus;
            private String reportStatus;
            private String verifyCode;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            /**
             * The Integer is unboxed into the int field, so passing null throws a
             * NullPointerException.
             */
            public void setOrderStatus(Integer orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusVal() {
                return orderStatusVal;
            }

            /**
             * Independent of setOrderStatus: changing one leaves the other as it was, so set both
             * to keep the number and its text matching.
             */
            public void setOrderStatusVal(String orderStatusVal) {
                this.orderStatusVal = orderStatusVal;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTakeAddress() {
                return takeAddress;
            }

            public String getTakeContact() {
                return takeContact;
            }

            public String getTakePhone() {
                return takePhone;
            }

            public String getTakePosition() {
                return takePosition;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public String getReceiveContact() {
                return receiveContact;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public String getReceivePostiton() {
                return receivePostiton;
            }

            public int getGoodsWeight() {
                return goodsWeight;
            }

            public String getRemark() {
                return remark;
            }

            public int getCancelStatus() {
                return cancelStatus;
            }

            public String getEvaluateStatus() {
                return evaluateStatus;
            }

            public String getReportStatus() {
                return reportStatus;
            }

            public String getVerifyCode() {
                return verifyCode;
            }
        }
    }
}
