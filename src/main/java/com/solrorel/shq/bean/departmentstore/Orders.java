/*
 * Holds one order as private fields, each with a matching setter and getter that store and return
 * the value unchanged, with no validation. Money values are mixed: freight, favorable and
 * usedRedPacket are ints, while amount and totalAmmount are Strings, so callers must parse the
 * Strings before doing any arithmetic. Every timestamp, including purchaseDate, payTime,
 * acceptTime, receiveTime, rejectTime and evaTime, is a raw String that is never parsed here.
 * Status values such as orderStatus, payStatus and refundsState are stored without being
 * interpreted. Since the class is Serializable, serializing an order requires its shippingAddress
 * and the runtime list in listOrderDetails, with all its elements, to be serializable as well.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable {

    private String orderId;

    private String orderno;

    private String userId;

    private String userName;

    /**
     * seq and seqSeller are separate ints, and the setters do not relate them to each other.
     */
    private int seq;

    private String purchaseDate;

    private String payTime;

    private int seqSeller;

    /**
     * orderStatus is an int, while payStatus and refundsState are Strings, so each status uses its
     * own representation.
     */
    private int orderStatus;

    /**
     * The ShippingAddress reference is stored as given, so later changes to that object show
     * through this order.
     */
    private ShippingAddress shippingAddress;

    /**
     * freight is stored as an int here, unlike FastShoppingNearbyGoodsShop, where freight is a
     * double.
     */
    private int freight;

    /**
     * amount and totalAmmount are two independent Strings, and nothing computes one from the
     * other.
     */
    private String amount;

    private String payType;

    private String remark;

    private int fromType;

    /**
     * The list is held and returned as the same reference, so changes made by a caller after
     * setListOrderDetails or getListOrderDetails are seen by this order.
     */
    private List<ListOrderDetails> listOrderDetails;

    private String acceptTime;
    
    private String receiveTime;

    private String rejectTime;

    private String rejectReason;

    private String invoiceHead;

    private String invoiceType;

    private String invoiceContent;

    /**
     * goodsNum is set separately and is not derived from the size of listOrderDetails.
     */
    private int goodsNum;

    private String pickUpWay;

    private String shopName;

    private String refundsState;

    /**
     * bRefunds is a String, not a boolean, while bEvaluation is a real boolean.
     */
    private String bRefunds;

    private String totalAmmount;

    private String refundsReason;

    private int usedRedPacket;

    /**
     * An unset bEvaluation reads as false. Its accessors are named getBEvaluation and
     * setBEvaluation.
     */
    private boolean bEvaluation;

    private String buyerTelephone;

    /**
     * The evaTime field and its accessors sit here instead of among the other accessors further
     * down.
     */
    private String evaTime;
    public void setEvaTime(String evaTime) {
        this.evaTime = evaTime;
    }
    public String getEvaTime() {
        return evaTime;
    }

    private String shopImgUrl;

    /**
     * favorable is an int that is stored without being applied to amount or totalAmmount.
     */
    private int favorable;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getFreight() {
        return freight;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setListOrderDetails(List<ListOrderDetails> listOrderDetails) {
        this.listOrderDetails = listOrderDetails;
    }

    public List<ListOrderDetails> getListOrderDetails() {
        return listOrderDetails;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setPickUpWay(String pickUpWay) {
        this.pickUpWay = pickUpWay;
    }

    public String getPickUpWay() {
        return pickUpWay;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setRefundsState(String refundsState) {
        this.refundsState = refundsState;
    }

    public String getRefundsState() {
        return refundsState;
    }

    public void setBRefunds(String bRefunds) {
        this.bRefunds = bRefunds;
    }

    public String getBRefunds() {
        return bRefunds;
    }

    public void setTotalAmmount(String totalAmmount) {
        this.totalAmmount = totalAmmount;
    }

    public String getTotalAmmount() {
        return totalAmmount;
    }

    public void setRefundsReason(String refundsReason) {
        this.refundsReason = refundsReason;
    }

    public String getRefundsReason() {
        return refundsReason;
    }

    public void setBEvaluation(boolean bEvaluation) {
        this.bEvaluation = bEvaluation;
    }

    public boolean getBEvaluation() {
        return bEvaluation;
    }

    public void setBuyerTelephone(String buyerTelephone) {
        this.buyerTelephone = buyerTelephone;
    }

    public String getBuyerTelephone() {
        return buyerTelephone;
    }

    public void setShopImgUrl(String shopImgUrl) {
        this.shopImgUrl = shopImgUrl;
    }

    public String getShopImgUrl() {
        return shopImgUrl;
    }

    public void setFavorable(int favorable) {
        this.favorable = favorable;
    }

    public int getFavorable() {
        return favorable;
    }

    /**
     * ordersSummaryNo, serialNumber and payStatus are each declared beside their own accessors
     * near the end of the class.
     */
    private String ordersSummaryNo;

    public void setOrdersSummaryNo(String ordersSummaryNo) {
        this.ordersSummaryNo = ordersSummaryNo;
    }

    public String getOrdersSummaryNo() {
        return ordersSummaryNo;
    }

    private String serialNumber;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * payStatus is a String, separate from the int orderStatus, and may change independently of
     * it.
     */
    private String payStatus;

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * The seqSeller, receiveTime and usedRedPacket accessors come last, apart from their field
     * declarations higher up.
     */
    public void setSeqSeller(int seqSeller) {
        this.seqSeller = seqSeller;
    }

    public int getSeqSeller() {
        return seqSeller;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * usedRedPacket is an int stored as given; the amount fields are not adjusted by it.
     */
    public void setUsedRedPacket(int usedRedPacket) {
        this.usedRedPacket = usedRedPacket;
    }

    public int getUsedRedPacket() {
        return usedRedPacket;
    }

}
