/*
 * Wraps a pay response as a success flag, a message and a nested DataBean that carries a
 * full-balance flag and an appPayRequest string. Data stays null until setData is called, because
 * nothing in this class creates a DataBean.
 */
package com.solrorel.shq.bean.fastshopping.pay;

public class PayRequestBean {

    private boolean Bool;
    private String Msg;
    private DataBean Data;

    public boolean isBool() {
        return Bool;
    }

    @Override
    public String toString() {
        return "PayRequestBean{" +
                "Bool=" + Bool +
                ", Msg='" + Msg + '\'' +
                ", Data=" + Data +
                '}';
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

    public static class DataBean {

        private boolean isFullBalancePay;
        private String appPayRequest;

        @Override
        public String toString() {
            return "DataBean{" +
                    "IsFullBalancePay=" + isFullBalancePay +
                    ", appPayRequest='" + appPayRequest + '\'' +
                    '}';
        }

        public boolean isIsFullBalancePay() {
            return isFullBalancePay;
        }

        public void setIsFullBalancePay(boolean isFullBalancePay) {
            this.isFullBalancePay = isFullBalancePay;
        }

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }


    }
}
