/*
 * Holds the fields of one balance-payment request as a plain mutable bean: a balance amount, an
 * order number, a source tag, an integer sign flag and three string identifiers. Each field has
 * its own getter and setter, and toString dumps all seven for logging. No setter validates or
 * converts its input, so nulls and any numeric value are stored as given.
 */
package com.solrorel.shq.bean.fastshopping.pay;

public class BalanceEntity {
    /**
     * These fields are package-private, so other classes in the same package can read or write
     * them without the accessors. A new instance starts with 0.0, 0 and null.
     */
    double useBalance;
    String orderNo;
    String comeFrom;
    int balanceSign;
    String umsPayMsgType, subAppId, seq;

    public String getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public double getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(double useBalance) {
        this.useBalance = useBalance;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getBalanceSign() {
        return balanceSign;
    }

    public void setBalanceSign(int balanceSign) {
        this.balanceSign = balanceSign;
    }

    public String getUmsPayMsgType() {
        return umsPayMsgType;
    }

    public void setUmsPayMsgType(String umsPayMsgType) {
        this.umsPayMsgType = umsPayMsgType;
    }

    @Override
    public String toString() {
        return "BalanceEntity{" +
                "useBalance=" + useBalance +
                ", orderNo='" + orderNo + '\'' +
                ", comeFrom='" + comeFrom + '\'' +
                ", balanceSign=" + balanceSign +
                ", umsPayMsgType='" + umsPayMsgType + '\'' +
                ", subAppId='" + subAppId + '\'' +
                ", seq='" + seq + '\'' +
                '}';
    }
}
