/*
 * Wraps the today-sales answer as a code, a message and one data object rather than a list,
 * holding the merchant's name, logo address, kefuMobile, message address, order count and sales.
 * It only stores values; nothing is computed or checked.
 */
package com.solrorel.shq.oto.bean;

/**
 * Answer of /api/basic/queryTodaySales: the merchant and its sales of today.
 */
public class QueryTodaySalesBean {
    private int code;
    private String message;
    /**
     * A single object that is null when not set, so readers check it before reading any field.
     */
    private DataBean data;

    public static class DataBean {
        private String merName;
        private String logoUrl;
        private String kefuMobile;
        private String messageUrl;
        /**
         * An int, so a count the answer leaves out reads as 0, not as absent.
         */
        private int toDayOrderQuantity;
        /**
         * Sales stay text as received, unlike the order count, so any sum or comparison needs
         * parsing first, and an unset value is null.
         */
        private String toDaySales;

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getKefuMobile() {
            return kefuMobile;
        }

        public void setKefuMobile(String kefuMobile) {
            this.kefuMobile = kefuMobile;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public void setMessageUrl(String messageUrl) {
            this.messageUrl = messageUrl;
        }

        public int getToDayOrderQuantity() {
            return toDayOrderQuantity;
        }

        public void setToDayOrderQuantity(int toDayOrderQuantity) {
            this.toDayOrderQuantity = toDayOrderQuantity;
        }

        public String getToDaySales() {
            return toDaySales;
        }

        public void setToDaySales(String toDaySales) {
            this.toDaySales = toDaySales;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
