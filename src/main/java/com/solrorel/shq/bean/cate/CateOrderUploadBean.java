/*
 * Collects the fields of one order as flat values plus a list of goods lines, each with a plain
 * getter and setter and no checks or derived values. Amounts are mixed: totalprice and discount
 * are doubles, while sCost is a String. Codes such as isBill, billType and eventDesc are ints.
 * With no constructor, every int and double starts at 0, and every String and the goods list start
 * as null until set.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

public class CateOrderUploadBean {
    private String seq;
    private String orderId;
    private String orderStatus;
    /**
     * Int flag with no range check, so any int value is kept as given.
     */
    private int isBill;
    /**
     * Stored as text, unlike totalprice and discount, so callers format or parse it themselves.
     */
    private String sCost;
    private String ordernum;
    /**
     * Int code kept as given; no allowed values are checked here.
     */
    private int billType;
    private int eventDesc;
    private String billDesc;
    private String billRemake;
    private String salenum;
    /**
     * Capital-S field behind getStime and setStime.
     */
    private String Stime;
    private String paytypeId;
    /**
     * A single String, not a collection.
     */
    private String array;
    private String sAddress;
    private String createTime;
    private int remarkStatus;
    private String shopSeq;
    /**
     * Starts at 0.0. Nothing here applies it to totalprice.
     */
    private double discount;
    private String orderDesc;
    private String conmobile;
    private String orderType;
    private String dispatchingId;
    private double totalprice;
    /**
     * Goods lines of the order; null until setOrderdtl is called.
     */
    private List<CateOrderEttlementGoodsBean> orderdtl;
    private String storeId;
    private String consignee;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<CateOrderEttlementGoodsBean> getOrderdtl() {
        return orderdtl;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setOrderdtl(List<CateOrderEttlementGoodsBean> orderdtl) {
        this.orderdtl = orderdtl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The lower-case s after get mirrors the field name sAddress; getsCost and setsCost follow the
     * same pattern.
     */
    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getDispatchingId() {
        return dispatchingId;
    }

    public void setDispatchingId(String dispatchingId) {
        this.dispatchingId = dispatchingId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    /**
     * Not tied to discount or to the goods lines; the value is whatever was last set.
     */
    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getStime() {
        return Stime;
    }

    public void setStime(String stime) {
        Stime = stime;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    /**
     * Int status with no range check; starts at 0.
     */
    public int getRemarkStatus() {
        return remarkStatus;
    }

    public void setRemarkStatus(int remarkStatus) {
        this.remarkStatus = remarkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaytypeId() {
        return paytypeId;
    }

    public void setPaytypeId(String paytypeId) {
        this.paytypeId = paytypeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getsCost() {
        return sCost;
    }

    public void setsCost(String sCost) {
        this.sCost = sCost;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(int eventDesc) {
        this.eventDesc = eventDesc;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getIsBill() {
        return isBill;
    }

    public void setIsBill(int isBill) {
        this.isBill = isBill;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConmobile() {
        return conmobile;
    }

    public void setConmobile(String conmobile) {
        this.conmobile = conmobile;
    }

    public String getBillDesc() {
        return billDesc;
    }

    public void setBillDesc(String billDesc) {
        this.billDesc = billDesc;
    }

    public String getBillRemake() {
        return billRemake;
    }

    public void setBillRemake(String billRemake) {
        this.billRemake = billRemake;
    }

    public String getShopSeq() {
        return shopSeq;
    }

    public void setShopSeq(String shopSeq) {
        this.shopSeq = shopSeq;
    }

    public String getArray() {
        return array;
    }

    public void setArray(String array) {
        this.array = array;
    }
}
