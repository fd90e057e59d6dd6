/*
 * Serializable line of an order: ids, goods name and image, amount and count as strings, price and
 * discountPrice as doubles, evaluation fields and a check flag.
 */
package com.solrorel.shq.bean.fastshopping.order;

import java.io.Serializable;

public class ListOrderDetails implements Serializable {
  public String orderDetailId;
    public String orderId;
    public String amount;
    public String count;
    public String spec;
    public String goodsId;
    public double price;
    public double discountPrice;
    public String unit;
    public String attributes;
    public String remark;
    public String goodsName;
    public String goodsImgUrl;
    public String evaluationContent;//0 =未评价；Y=已评价；N=未评价1 =评价以后
    /**
     * Public, and also reachable through setbEvaluation and isbEvaluation; both paths touch the
     * same field.
     */
    public boolean bEvaluation;
    /**
     * The only private field, reached only through isCheck and setCheck.
     */
    private boolean isCheck;
    public boolean isCheck() {
        return isCheck;
    }
    public void setCheck(boolean check) {
        isCheck = check;
    }
    public void setbEvaluation(boolean bEvaluation) {
        this.bEvaluation = bEvaluation;
    }
    public boolean isbEvaluation() {
        return bEvaluation;
    }
}
