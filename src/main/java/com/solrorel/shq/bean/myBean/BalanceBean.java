package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * Red-packet / top-up records of the user (rest/topUpMoney/hongBaoJiLu.json): status and one entry per record.
 */
public class BalanceBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One record: amount, time and kind. */
    public static class DataBean {
        private double topUpMoney;
        private String topUpTime;
        private String topUptype;

        public double getTopUpMoney() {
            return topUpMoney;
        }

        public String getTopUpTime() {
            return topUpTime;
        }

        public String getTopUptype() {
            return topUptype;
        }
    }
}
