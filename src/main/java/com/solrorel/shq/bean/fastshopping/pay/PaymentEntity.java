/*
 * Carries an order number, a source tag, a umsPayMsgType string, an integer balanceSign and a seq
 * string as a mutable bean, with a getter and setter per field and a toString for logging. It
 * shares five field names with BalanceEntity but has no link to it, so copying values between the
 * two is left to the caller.
 */
package com.solrorel.shq.bean.fastshopping.pay;

public class PaymentEntity {

    String orderNo;
    String comeFrom;
    String umsPayMsgType;
    int balanceSign;
    String seq;

    @Override
    public String toString() {
        return "PaymentEntity{" +
                "orderNo='" + orderNo + '\'' +
                ", comeFrom='" + comeFrom + '\'' +
                ", umsPayMsgType='" + umsPayMsgType + '\'' +
                ", balanceSign=" + balanceSign +
                ", seq='" + seq + '\'' +
                '}';
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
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

    public String getUmsPayMsgType() {
        return umsPayMsgType;
    }

    public void setUmsPayMsgType(String umsPayMsgType) {
        this.umsPayMsgType = umsPayMsgType;
    }

    public int getBalanceSign() {
        return balanceSign;
    }

    public void setBalanceSign(int balanceSign) {
        this.balanceSign = balanceSign;
    }
}
