/*
 * Lists an order's status timeline, where each Data entry has a numeric status, a status text, an
 * operator time and a remark, kept in the list's order.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 订单日志(状态时间线)
 */
public class FreightOrderStatusList {
    private int code;
    private String codeDesc;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int orderStatus;
        /**
         * orderStatusVal and orderStatus come from the same entry; keep them paired when copying.
         */
        private String orderStatusVal;
        /**
         * operatorTime is plain text, so sorting by it depends on its string format.
         */
        private String operatorTime;
        private String remark;

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusVal() {
            return orderStatusVal;
        }

        public String getOperatorTime() {
            return operatorTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
