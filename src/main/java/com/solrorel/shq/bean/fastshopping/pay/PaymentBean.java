/*
 * Stores the pre-order reply as Bool, Msg and a nested DataBean of three amounts, each with a
 * getter and a setter. The field names keep their capital first letters, which also show in
 * toString, and Data is null until set.
 */
package com.solrorel.shq.bean.fastshopping.pay;

/**
 * Reply to the ChinaUMS pre-order (ums/UmsPreOrder): the order amount, the user's balance and
 * what is left to pay after the balance is taken off.
 */
public class PaymentBean {

    private boolean Bool;
    private String Msg;
    private DataBean Data;

    public boolean isBool() {
        return Bool;
    }

    public void setBool(boolean Bool) {
        this.Bool = Bool;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "PaymentBean{Bool=" + Bool + ", Msg='" + Msg + "', Data=" + Data + '}';
    }

    public static class DataBean {
        /**
         * The three amounts are only stored: nothing here computes cashCutDownBalance from
         * orderAmount and balance or checks that they agree, and as doubles they are not exact for
         * values like 0.1.
         */
        private double balance;
        private double orderAmount;
        private double cashCutDownBalance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getCashCutDownBalance() {
            return cashCutDownBalance;
        }

        public void setCashCutDownBalance(double cashCutDownBalance) {
            this.cashCutDownBalance = cashCutDownBalance;
        }

        @Override
        public String toString() {
            // Balance 10.0, orderAmount 30.0 and cashCutDownBalance 20.0 print as
            // DataBean{balance=10.0, orderAmount=30.0, cashCutDownBalance=20.0}.
            return "DataBean{balance=" + balance + ", orderAmount=" + orderAmount
                    + ", cashCutDownBalance=" + cashCutDownBalance + '}';
        }
    }
}
