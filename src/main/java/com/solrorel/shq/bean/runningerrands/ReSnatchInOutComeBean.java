/*
 * Holds the decoded answer of a courier's income or spending query. data gives the summed amount
 * as text and a transactionInfo object. transactionInfo holds the total count and one page of
 * trades, each with an amount, a finish time, a payee and a payer. Every level has getters only.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * A courier's income or spending: the total amount and one page of trades.
 */
public class ReSnatchInOutComeBean {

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
         * The total as text, so parse it before doing arithmetic with it.
         */
        private String amount;
        private TransactionInfoBean transactionInfo;

        public String getAmount() {
            return amount;
        }

        public TransactionInfoBean getTransactionInfo() {
            return transactionInfo;
        }

        public static class TransactionInfoBean {

            /**
             * The count of all trades, not just those on this page, so it can exceed list.size().
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            /**
             * Null when the answer has no list, so check before iterating.
             */
            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String orderAmount;
                private String finishTime;
                /**
                 * Payee and payer are both kept as texts; this class does not say which of them is
                 * the courier.
                 */
                private String payee;
                private String payer;

                public String getOrderAmount() {
                    return orderAmount;
                }

                public String getFinishTime() {
                    return finishTime;
                }

                public String getPayee() {
                    return payee;
                }

                public String getPayer() {
                    return payer;
                }
            }
        }
    }
}
