/*
 * Represents a bill listing response: an integer code and codeDesc at the top, and a Data holding
 * total, available and frozen money plus a Page. The Page carries paging numbers, a responseTime
 * string and a List of Lists entries. Each entry is one trade record with the same fields as
 * FreightBillParticularsRoot.Data except serial. Data, Page and Lists are all inner, non-static
 * classes, so each instance belongs to an enclosing FreightMyBillRoot and is created through it.
 * toString on the root walks the whole tree, printing Data, then Page, then every Lists entry in
 * list order.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

public class FreightMyBillRoot {

    private int code;
    private String codeDesc;
    /**
     * Null until setData is called; until then neither the totals nor the page can be reached, and
     * toString prints data=null.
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
        return "FreightMyBillRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds the page position and the records of one fetched page. Nothing here checks that
     * list.size() fits pageSize or that total matches any count.
     */
    public class Page {

        private String responseTime;
        /**
         * pageNo, pageSize and total are ints that default to 0, so an unset page reads as page 0
         * of size 0 with no records.
         */
        private int pageNo;
        private int pageSize;
        private int total;
        /**
         * Stored and returned as the same reference, so edits made through getList change this
         * Page. It is null when never set, which toString prints as list=null.
         */
        private List<Lists> list;

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<Lists> list) {
            this.list = list;
        }

        public List<Lists> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "Page{" +
                    "responseTime='" + responseTime + '\'' +
                    ", pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    ", total=" + total +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Each field is set independently; tradeId is an int while orderId is a long, matching the
     * types in FreightBillParticularsRoot.Data.
     */
    public class Lists {

        private int tradeId;
        private long orderId;
        private int role;
        private int revenue;
        private int tradeUser;
        private String channel;
        /**
         * amount is a double, while revenue and the code fields are ints that read as 0 when
         * unset.
         */
        private double amount;
        private int tradeType;
        private int transactionType;
        private int payment;
        private int tradeStatus;
        /**
         * createTime is a raw long; converting it to a date is left to callers.
         */
        private long createTime;
        private String remark;

        public void setTradeId(int tradeId) {
            this.tradeId = tradeId;
        }

        public int getTradeId() {
            return tradeId;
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
            return "Lists{" +
                    "tradeId=" + tradeId +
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

    /**
     * Holds the account totals next to the page of records. The three money values are stored
     * independently, and nothing here computes or checks any relation among them.
     */
    public class Data {

        private double totalMoney;
        private double availMoney;
        private double freezeMoney;
        /**
         * Null until setPage is called, so getPage().getList() needs a null check at each step.
         */
        private Page page;

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setAvailMoney(double availMoney) {
            this.availMoney = availMoney;
        }

        public double getAvailMoney() {
            return availMoney;
        }

        public void setFreezeMoney(double freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public double getFreezeMoney() {
            return freezeMoney;
        }

        public void setPage(Page page) {
            this.page = page;
        }

        public Page getPage() {
            return page;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "totalMoney=" + totalMoney +
                    ", availMoney=" + availMoney +
                    ", freezeMoney=" + freezeMoney +
                    ", page=" + page +
                    '}';
        }
    }
}
