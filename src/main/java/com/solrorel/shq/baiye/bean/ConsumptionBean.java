/*
 * Holds the answer recorded after a VIP card scan: a status code plus one nested card use log with
 * card number, user, amount text, order number, pay channel and time, all read through getters
 * only.
 */
package com.solrorel.shq.baiye.bean;

/**
 * Answer of /api/user/saveAndGetCardUsedLog: the VIP card use recorded after a merchant's scan.
 */
public class ConsumptionBean {

    private int code;
    /**
     * usedCardLog is null when the answer has no log, so check code and null before reading it.
     */
    private UsedCardLogBean usedCardLog;

    public int getCode() {
        return code;
    }

    public UsedCardLogBean getUsedCardLog() {
        return usedCardLog;
    }

    public static class UsedCardLogBean {
        private int cardNo;
        private String username;
        private String amountStr;
        private String orderNum;
        /** 0 WeChat, 1 Alipay, 2 UnionPay, 3 cash. */
        private int payChannel;
        private long createTime;

        public int getCardNo() {
            return cardNo;
        }

        public String getUsername() {
            return username;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getPayChannel() {
            return payChannel;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
