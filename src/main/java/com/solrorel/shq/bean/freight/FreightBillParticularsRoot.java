/*
 * Represents one trade record response: an integer code with its codeDesc text at the top level,
 * and a nested Data holding the trade's identifiers, parties, amount, type and status codes,
 * creation time and remark. The root only stores and returns Data, and every trade field sits in
 * the inner class behind a plain getter and setter. toString on the root calls Data's toString, so
 * one call prints the whole record.
 */
package com.solrorel.shq.bean.freight;

public class FreightBillParticularsRoot {

    private int code;
    private String codeDesc;
    /**
     * Left null until setData is called, in which case toString prints data=null.
     */
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FreightBillParticularsRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declared as an inner, non-static class, so each Data instance needs an enclosing
     * FreightBillParticularsRoot and is created as root.new Data(). Code outside the root cannot
     * call new Data() on its own.
     */
    public class Data {

        /**
         * tradeId, role, revenue, tradeUser and the type, payment and status fields are plain
         * ints, so an absent value cannot be told apart from 0.
         */
        private int tradeId;
        private String serial;
        /**
         * orderId is a long, unlike tradeId, so it can hold values past the int limit of
         * 2147483647.
         */
        private long orderId;
        private int role;
        private int revenue;
        private int tradeUser;
        private String channel;
        /**
         * amount is the only fractional field here; revenue is an int, so the two cannot be mixed
         * without a conversion.
         */
        private double amount;
        private int tradeType;
        private int transactionType;
        private int payment;
        private int tradeStatus;
        /**
         * createTime is kept as a raw long and is not converted to a date anywhere in this class.
         */
        private long createTime;
        private String remark;

        public void setTradeId(int tradeId) {
            this.tradeId = tradeId;
        }

        public int getTradeId() {
            return tradeId;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getSerial() {
            return serial;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getRole() {
            return role;
        }

        public void setRevenue(int revenue) {
            this.revenue = revenue;
        }

        public int getRevenue() {
            return revenue;
        }

        public void setTradeUser(int tradeUser) {
            this.tradeUser = tradeUser;
        }

        public int getTradeUser() {
            return tradeUser;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTransactionType(int transactionType) {
            this.transactionType = transactionType;
        }

        public int getTransactionType() {
            return transactionType;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public int getPayment() {
            return payment;
        }

        public void setTradeStatus(int tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public int getTradeStatus() {
            return tradeStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "tradeId=" + tradeId +
                    ", serial='" + serial + '\'' +
                    ", orderId=" + orderId +
                    ", role=" + role +
                    ", revenue=" + revenue +
                    ", tradeUser=" + tradeUser +
                    ", channel='" + channel + '\'' +
                    ", amount=" + amount +
                    ", tradeType=" + tradeType +
                    ", transactionType=" + transactionType +
                    ", payment=" + payment +
                    ", tradeStatus=" + tradeStatus +
                    ", createTime=" + createTime +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }
}
