/*
 * Carries shopSeq together with remark, pickUpWay and invoice head and content text.
 */
package com.solrorel.shq.bean.departmentstore;

public class LocalOrdersRemarks {
    public int shopSeq;

    public String remark;

    public String pickUpWay;

    public String invoiceHead;

    public String invoiceContent;
}
