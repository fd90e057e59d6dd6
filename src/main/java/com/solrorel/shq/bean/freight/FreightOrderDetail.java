/*
 * Holds an order-detail result as a serializable two-level bean. The outer object carries an
 * integer code, its text description and one nested Data record. Data holds the order's status,
 * parties, pickup and delivery points, goods size, cost, timing, cancellation and complaint
 * fields. Every accessor only stores or returns its field, with no validation or conversion, so
 * the values are exactly what the caller last set. Several concepts appear twice, as an int or raw
 * code plus a matching String such as orderStatus and orderStatusVal or freightType and
 * freightTypeVal, and nothing here keeps such pairs consistent.
 */
package com.solrorel.shq.bean.freight;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 物流订单详情
 */
public class FreightOrderDetail implements Serializable{
    /**
     * Reads 0 until set, as int fields default to zero; the class gives no value of it special
     * handling.
     */
    private int code;
    private String codeDesc;
    /**
     * Null until setData is called. Because Data is Serializable, serializing the outer object
     * also writes this nested record when it is present.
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

    /**
     * Non-static inner class, so each instance holds a hidden reference to its enclosing
     * FreightOrderDetail and must be created through one, as in outer.new Data(). Serializing a
     * Data on its own therefore also writes that outer object, which works because the outer class
     * is Serializable too. Neither class declares serialVersionUID, so the runtime derives one
     * from the class structure, and adding, removing or retyping fields changes it and stops older
     * serialized forms from being read back.
     */
    public class Data implements Serializable{
        private String orderId;
        /**
         * orderType, orderStatus, paymentMethod, freightType, cancelStatus and complaintsStatus
         * are ints that default to 0 when unset. The other status-like fields are Strings that
         * default to null, so callers must test the two groups differently.
         */
        private int orderType;
        private int orderStatus;
        private String seller;
        private String orderStatusVal;
        private String orderCode;
        private String remark;
        private int paymentMethod;
        private String paymentMethodVal;
        private String extra;
        private String extraVal;
        private String carTypeId;
        private String takeContact;
        private String takePhone;
        private String takePosition;
        private String receiveContact;
        private String receivePostiton;
        private String receivePhone;
        /**
         * The only BigDecimal field, which keeps the distance as an exact decimal. The
         * complaint-detail bean stores its freightDistance as a String, so copying between the two
         * needs an explicit conversion.
         */
        private BigDecimal freightDistance;
        private String expectTime;
        private String sellerPhone;
        private String sellerName;
        private String verifyCode;
        private String takeAddress;
        private String receiveAddress;
        private String sellerScore;
        private String evaluateStatus;
        private String reportStatus;
        private String appealStatus;
        private int complaintsStatus;
        private String complaintsDesc;
        private String complaintsRemarks;
        private String complaintsProofs;
        private String appealProofs;
        private String appealRemarks;
        private String handleResultDesc;
        private String handleRemarks;
        /**
         * freightCost and orderAmount are doubles while freightDistance is a BigDecimal, so
         * arithmetic that mixes them must convert one side and may pick up binary rounding.
         */
        private double freightCost;
        private String carNo;
        /**
         * goodsWeight and goodsCount are ints with no bounds check, so negative values are stored
         * as given. The three size fields below are Strings, not numbers.
         */
        private int goodsWeight;
        private int goodsCount;
        private String maxLength;
        private String maxWide;
        private String maxHigh;
        private String serviceCode;
        private String carId;
        private int freightType;
        private String freightTypeVal;
        private int cancelStatus;
        /**
         * All the time fields in this class are Strings, unlike the long time fields in the
         * complaint-detail bean, and none is parsed or checked here.
         */
        private String bookingTime;
        private double orderAmount;
        private String createTime;
    private String receiveTime;
        private String finishTime;
        private String receiptTime;
        /**
         * The three countdowns are longs that read 0 when never set. This class neither decrements
         * them nor ties them to any clock.
         */
        private long finishCountDown;
        private long takeCountDown;
        private long cancelCountDown;
        /**
         * Holds the seller's cancellation text, beside buyerCancelCause below; both are plain
         * Strings and either may be null.
         */
        private String sellerCancelCaues;
        private String buyerCancelCause;
        private String abnormalStatus;  // 异常状态
      private String arrearsStatus; // 补卖家差价状态
        private String sellerCarType;// 物流车型值

        public String getArrearsStatus() {
            return arrearsStatus;
        }

        public void setArrearsStatus(String arrearsStatus) {
            this.arrearsStatus = arrearsStatus;
        }

        public String getBuyerCancelCause() {
            return buyerCancelCause;
        }

        public void setBuyerCancelCause(String buyerCancelCause) {
            this.buyerCancelCause = buyerCancelCause;
        }

        public String getSellerCancelCaues() {
            return sellerCancelCaues;
        }

        public void setSellerCancelCaues(String sellerCancelCaues) {
            this.sellerCancelCaues = sellerCancelCaues;
        }

        /**
         * Returns the stored value as is; nothing here lowers it over time, so it stays fixed
         * until the setter is called again.
         */
        public long getCancelCountDown() {
            return cancelCountDown;
        }

        public void setCancelCountDown(long cancelCountDown) {
            this.cancelCountDown = cancelCountDown;
        }

        public long getTakeCountDown() {
            return takeCountDown;
        }

        public void setTakeCountDown(long takeCountDown) {
            this.takeCountDown = takeCountDown;
        }

        public long getFinishCountDown() {
            return finishCountDown;
        }

        public void setFinishCountDown(long finishCountDown) {
            this.finishCountDown = finishCountDown;
        }

        /**
         * Read and written as an int, while appealStatus, reportStatus and evaluateStatus are
         * Strings; an unset value here reads 0, not null.
         */
        public int getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(int cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public void setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
        }

        public String getBookingTime() {
            return bookingTime;
        }


        /**
         * Takes a double, so a value such as 0.1 + 0.2 is stored as 0.30000000000000004, not 0.3.
         */
        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

      public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }
        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

    /**
     * receiptTime and receiveTime are separate String fields with separate accessors, and nothing
     * links or derives one from the other.
     */
    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        /**
         * Only the int code changes here; orderStatusVal is not updated to match, so a caller that
         * changes the code must also set the text if both are used.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getSeller() {
            return seller;
        }

        public void setOrderStatusVal(String orderStatusVal) {
            this.orderStatusVal = orderStatusVal;
        }

        public String getOrderStatusVal() {
            return orderStatusVal;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Updates only the int; paymentMethodVal keeps its old text unless setPaymentMethodVal is
         * also called.
         */
        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethodVal(String paymentMethodVal) {
            this.paymentMethodVal = paymentMethodVal;
        }

        public String getPaymentMethodVal() {
            return paymentMethodVal;
        }

        /**
         * extra and extraVal form another raw-value and text pair stored separately with no
         * cross-check.
         */
        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtraVal(String extraVal) {
            this.extraVal = extraVal;
        }

        public String getExtraVal() {
            return extraVal;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setTakeContact(String takeContact) {
            this.takeContact = takeContact;
        }

        public String getTakeContact() {
            return takeContact;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePosition(String takePosition) {
            this.takePosition = takePosition;
        }

        public String getTakePosition() {
            return takePosition;
        }

        public void setReceiveContact(String receiveContact) {
            this.receiveContact = receiveContact;
        }

        public String getReceiveContact() {
            return receiveContact;
        }

        public void setReceivePostiton(String receivePostiton) {
            this.receivePostiton = receivePostiton;
        }

        public String getReceivePostiton() {
            return receivePostiton;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public String getReceivePhone() {
            return receivePhone;
        }



        /**
         * Returns the stored reference itself. BigDecimal is immutable, so a caller holding it
         * cannot change this field's value; only the setter can replace it, and null is accepted.
         */
        public BigDecimal getFreightDistance() {
            return freightDistance;
        }

        public void setFreightDistance(BigDecimal freightDistance) {
            this.freightDistance = freightDistance;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setSellerScore(String sellerScore) {
            this.sellerScore = sellerScore;
        }

        public String getSellerScore() {
            return sellerScore;
        }

        public void setEvaluateStatus(String evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setAppealStatus(String appealStatus) {
            this.appealStatus = appealStatus;
        }

        public String getAppealStatus() {
            return appealStatus;
        }

        /**
         * complaintsStatus is the only complaint-related field held as an int; the complaint and
         * appeal texts and proofs around it are Strings.
         */
        public void setComplaintsStatus(int complaintsStatus) {
            this.complaintsStatus = complaintsStatus;
        }

        public int getComplaintsStatus() {
            return complaintsStatus;
        }

        public void setComplaintsDesc(String complaintsDesc) {
            this.complaintsDesc = complaintsDesc;
        }

        public String getComplaintsDesc() {
            return complaintsDesc;
        }

        public void setComplaintsRemarks(String complaintsRemarks) {
            this.complaintsRemarks = complaintsRemarks;
        }

        public String getComplaintsRemarks() {
            return complaintsRemarks;
        }

        public void setComplaintsProofs(String complaintsProofs) {
            this.complaintsProofs = complaintsProofs;
        }

        public String getComplaintsProofs() {
            return complaintsProofs;
        }

        public void setAppealProofs(String appealProofs) {
            this.appealProofs = appealProofs;
        }

        public String getAppealProofs() {
            return appealProofs;
        }

        public void setAppealRemarks(String appealRemarks) {
            this.appealRemarks = appealRemarks;
        }

        public String getAppealRemarks() {
            return appealRemarks;
        }

        public void setHandleResultDesc(String handleResultDesc) {
            this.handleResultDesc = handleResultDesc;
        }

        public String getHandleResultDesc() {
            return handleResultDesc;
        }

        public void setHandleRemarks(String handleRemarks) {
            this.handleRemarks = handleRemarks;
        }

        public String getHandleRemarks() {
            return handleRemarks;
        }

        public void setFreightCost(double freightCost) {
            this.freightCost = freightCost;
        }

        public double getFreightCost() {
            return freightCost;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setGoodsWeight(int goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public int getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setMaxLength(String maxLength) {
            this.maxLength = maxLength;
        }

        public String getMaxLength() {
            return maxLength;
        }

        public void setMaxWide(String maxWide) {
            this.maxWide = maxWide;
        }

        public String getMaxWide() {
            return maxWide;
        }

        public void setMaxHigh(String maxHigh) {
            this.maxHigh = maxHigh;
        }

        public String getMaxHigh() {
            return maxHigh;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getCarId() {
            return carId;
        }

        /**
         * Updates only the int code, so freightTypeVal must be set separately to keep the
         * displayed text in step.
         */
        public void setFreightType(int freightType) {
            this.freightType = freightType;
        }

        public int getFreightType() {
            return freightType;
        }

        public void setFreightTypeVal(String freightTypeVal) {
            this.freightTypeVal = freightTypeVal;
        }

      public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getFreightTypeVal() {
            return freightTypeVal;
        }

        /**
         * Builds one line from the fields bookingTime through cancelStatus, quoting String fields
         * in single quotes and printing numbers and the BigDecimal bare; a null field prints as
         * null. receiveTime, the three countdowns, both cancel causes, abnormalStatus,
         * arrearsStatus and sellerCarType are not included, and a field added to the class shows
         * up here only if it is appended to this chain.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "bookingTime='" + bookingTime + '\'' +
                    ", orderAmount=" + orderAmount +
                    ", createTime='" + createTime + '\'' +
                    ", finishTime='" + finishTime + '\'' +
              ", receiptTime='" + receiptTime + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderType=" + orderType +
                    ", orderStatus=" + orderStatus +
                    ", seller='" + seller + '\'' +
                    ", orderStatusVal='" + orderStatusVal + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", remark='" + remark + '\'' +
                    ", paymentMethod=" + paymentMethod +
                    ", paymentMethodVal='" + paymentMethodVal + '\'' +
                    ", extra='" + extra + '\'' +
                    ", extraVal='" + extraVal + '\'' +
                    ", carTypeId='" + carTypeId + '\'' +
                    ", takeContact='" + takeContact + '\'' +
                    ", takePhone='" + takePhone + '\'' +
                    ", takePosition='" + takePosition + '\'' +
                    ", receiveContact='" + receiveContact + '\'' +
                    ", receivePostiton='" + receivePostiton + '\'' +
                    ", receivePhone='" + receivePhone + '\'' +
                    ", freightDistance=" + freightDistance +
                    ", expectTime='" + expectTime + '\'' +
                    ", sellerPhone='" + sellerPhone + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", verifyCode='" + verifyCode + '\'' +
                    ", takeAddress='" + takeAddress + '\'' +
                    ", receiveAddress='" + receiveAddress + '\'' +
                    ", sellerScore='" + sellerScore + '\'' +
                    ", evaluateStatus='" + evaluateStatus + '\'' +
                    ", reportStatus='" + reportStatus + '\'' +
                    ", appealStatus='" + appealStatus + '\'' +
                    ", complaintsStatus=" + complaintsStatus +
                    ", complaintsDesc='" + complaintsDesc + '\'' +
                    ", complaintsRemarks='" + complaintsRemarks + '\'' +
                    ", complaintsProofs='" + complaintsProofs + '\'' +
                    ", appealProofs='" + appealProofs + '\'' +
                    ", appealRemarks='" + appealRemarks + '\'' +
                    ", handleResultDesc='" + handleResultDesc + '\'' +
                    ", handleRemarks='" + handleRemarks + '\'' +
                    ", freightCost=" + freightCost +
                    ", carNo='" + carNo + '\'' +
                    ", goodsWeight=" + goodsWeight +
                    ", goodsCount=" + goodsCount +
                    ", maxLength='" + maxLength + '\'' +
                    ", maxWide='" + maxWide + '\'' +
                    ", maxHigh='" + maxHigh + '\'' +
                    ", serviceCode='" + serviceCode + '\'' +
                    ", carId='" + carId + '\'' +
                    ", freightType=" + freightType +
                    ", freightTypeVal='" + freightTypeVal + '\'' +
                    ", cancelStatus=" + cancelStatus +
                    '}';
        }

        /**
         * Declared after toString and not printed by it, so its value appears in no text dump of
         * the record.
         */
        public String getAbnormalStatus() {
            return abnormalStatus;
        }

        public void setAbnormalStatus(String abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        public String getSellerCarType() {
            return sellerCarType;
        }

        /**
         * Stores the value as given, like every setter in this class; it is never read inside the
         * class.
         */
        public void setSellerCarType(String sellerCarType) {
            this.sellerCarType = sellerCarType;
        }
    }
}
