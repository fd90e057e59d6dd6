/*
 * Holds a result code, its description and a DataBean carrying one order's full record: amounts,
 * times, status codes with text forms, pickup and delivery contacts, seller details, complaint and
 * appeal fields, vehicle data and countdowns. Every method only stores or returns a field. The
 * outer toString pulls in the DataBean's toString through data, so printing the outer object lists
 * the whole order. No field is validated or derived from another, and numeric fields read 0 while
 * references read null until a setter runs.
 */
package com.solrorel.shq.bean.runningerrands;

public class REOrderDetails {

    /**
     * Stays 0 until set, and this class gives particular code values no meaning of their own.
     */
    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // A null codeDesc or data shows as the text null through concatenation, so this does not
        // throw on a partly filled instance.
        return "REOrderDetails{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an outer object. It shares its simple name
     * with the DataBean in REOrderAmount in the same package, so references must name the
     * enclosing class to pick the right one.
     */
    public static class DataBean {

        /**
         * Times are split across two types: bookingTime, createTime, finishTime, expectTime and
         * receiveTime are Strings, while receiptTime and arriveTime are longs. Comparing or
         * sorting across them needs a conversion first.
         */
        private String bookingTime;
        /**
         * orderAmount, freightDistance, freightCost and gratuity are doubles, so adding them picks
         * up binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double orderAmount;
        private String createTime;
        private String finishTime;
        /**
         * As primitives, receiptTime and arriveTime read 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private long receiptTime;
        private long arriveTime;
        /**
         * A long, so ids above 2147483647 fit. orderCode below is a separate String that is not
         * derived from this value.
         */
        private long orderId;
        /**
         * orderStatus holds the numeric code and orderStatusVal a text form. Nothing here keeps
         * the two in step, so setting one leaves the other unchanged.
         */
        private int orderStatus;
        private String orderStatusVal;
        private String orderCode;
        private String remark;
        /**
         * Same pairing as orderStatus: paymentMethod is an int that defaults to 0, and
         * paymentMethodVal is its separately stored text.
         */
        private int paymentMethod;
        private String paymentMethodVal;
        /**
         * extra and extraVal are both Strings and are stored independently of each other.
         */
        private String extra;
        private String extraVal;
        private String carTypeId;
        /**
         * The take fields and the receive fields each hold a contact, a phone and a position. The
         * matching addresses are kept separately in takeAddress and receiveAddress further down.
         */
        private String takeContact;
        /**
         * Phone numbers are Strings, so leading zeros and a leading plus sign are kept as given.
         */
        private String takePhone;
        private String takePosition;
        private String receiveContact;
        private String receivePostiton;
        private String receivePhone;
        private double freightDistance;
        private String expectTime;
        private String sellerPhone;
        private String sellerName;
        /**
         * A String, so a numeric-looking code keeps any leading zeros, for example 0042 stays
         * 0042.
         */
        private String verifyCode;
        private String takeAddress;
        private String receiveAddress;
        /**
         * sellerScore and the evaluate, report and appeal statuses are Strings, while
         * complaintsStatus is a double and cancelStatus an int. Each status check must use the
         * type of its own field.
         */
        private String sellerScore;
        private String evaluateStatus;
        private String reportStatus;
        private String appealStatus;
        private String appealRemarks;
        /**
         * Declared double, so a test such as == 1 compares against 1.0, and toString prints the
         * value as 1.0.
         */
        private double complaintsStatus;
        private String complaintsDesc;
        private String complaintsRemarks;
        /**
         * complaintsProofs and appealProofs are single Strings, so several proofs must be packed
         * into and split out of one value by callers.
         */
        private String complaintsProofs;
        private String appealProofs;
        private String handleResultDesc;
        private String handleRemarks;
        private double freightCost;
        private String carNo;
        /**
         * An int, so fractional weights cannot be held here, and casting 2.5 into it stores 2.
         */
        private int goodsWeight;
        /**
         * Defaults to 0 until set. buyerCancelCause and sellerCancelCaues hold the free text that
         * goes with it.
         */
        private int cancelStatus;
        /**
         * The three countdowns are longs that default to 0. Nothing in this class decrements them,
         * so each holds the value last set.
         */
        private long cancelCountDown;
        private long takeCountDown;
        private long finishCountDown;
        private String receiveTime;
        private double gratuity;
        private String buyerCancelCause;
        private String sellerCancelCaues;
        private String arrearsStatus;

        /**
         * headImg's accessors come before its field declaration, which Java allows because member
         * order does not affect access inside a class.
         */
        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        private String headImg;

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

        public String getBookingTime() {
            return bookingTime;
        }

        public void setBookingTime(String bookingTime) {
            this.bookingTime = bookingTime;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public long getReceiptTime() {
            return receiptTime;
        }

        public void setReceiptTime(long receiptTime) {
            this.receiptTime = receiptTime;
        }

        public long getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(long arriveTime) {
            this.arriveTime = arriveTime;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * seller is a String separate from sellerName, sellerPhone and sellerScore, and setting it
         * changes none of them.
         */
        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        private String seller;

        public String getOrderStatusVal() {
            return orderStatusVal;
        }

        public void setOrderStatusVal(String orderStatusVal) {
            this.orderStatusVal = orderStatusVal;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethodVal() {
            return paymentMethodVal;
        }

        public void setPaymentMethodVal(String paymentMethodVal) {
            this.paymentMethodVal = paymentMethodVal;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getExtraVal() {
            return extraVal;
        }

        public void setExtraVal(String extraVal) {
            this.extraVal = extraVal;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getTakeContact() {
            return takeContact;
        }

        public void setTakeContact(String takeContact) {
            this.takeContact = takeContact;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }

        public String getTakePosition() {
            return takePosition;
        }

        public void setTakePosition(String takePosition) {
            this.takePosition = takePosition;
        }

        public String getReceiveContact() {
            return receiveContact;
        }

        public void setReceiveContact(String receiveContact) {
            this.receiveContact = receiveContact;
        }

        public String getReceivePostiton() {
            return receivePostiton;
        }

        public void setReceivePostiton(String receivePostiton) {
            this.receivePostiton = receivePostiton;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public double getFreightDistance() {
            return freightDistance;
        }

        public void setFreightDistance(double freightDistance) {
            this.freightDistance = freightDistance;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getSellerScore() {
            return sellerScore;
        }

        public void setSellerScore(String sellerScore) {
            this.sellerScore = sellerScore;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(String evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getAppealStatus() {
            return appealStatus;
        }

        public void setAppealStatus(String appealStatus) {
            this.appealStatus = appealStatus;
        }

        public String getAppealRemarks() {
            return appealRemarks;
        }

        public void setAppealRemarks(String appealRemarks) {
            this.appealRemarks = appealRemarks;
        }

        public double getComplaintsStatus() {
            return complaintsStatus;
        }

        public void setComplaintsStatus(double complaintsStatus) {
            this.complaintsStatus = complaintsStatus;
        }

        public String getComplaintsDesc() {
            return complaintsDesc;
        }

        public void setComplaintsDesc(String complaintsDesc) {
            this.complaintsDesc = complaintsDesc;
        }

        public String getComplaintsRemarks() {
            return complaintsRemarks;
        }

        public void setComplaintsRemarks(String complaintsRemarks) {
            this.complaintsRemarks = complaintsRemarks;
        }

        public String getComplaintsProofs() {
            return complaintsProofs;
        }

        public void setComplaintsProofs(String complaintsProofs) {
            this.complaintsProofs = complaintsProofs;
        }

        public String getAppealProofs() {
            return appealProofs;
        }

        public void setAppealProofs(String appealProofs) {
            this.appealProofs = appealProofs;
        }

        public String getHandleResultDesc() {
            return handleResultDesc;
        }

        public void setHandleResultDesc(String handleResultDesc) {
            this.handleResultDesc = handleResultDesc;
        }

        public String getHandleRemarks() {
            return handleRemarks;
        }

        public void setHandleRemarks(String handleRemarks) {
            this.handleRemarks = handleRemarks;
        }

        public double getFreightCost() {
            return freightCost;
        }

        public void setFreightCost(double freightCost) {
            this.freightCost = freightCost;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public int getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(int goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public int getCancelStatus() {
            return cancelStatus;
        }

        public void setCancelStatus(int cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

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

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public double getGratuity() {
            return gratuity;
        }

        public void setGratuity(double gratuity) {
            this.gratuity = gratuity;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so an unset one prints as 'null'.
            // Numbers print bare, so a double of 12 shows as 12.0 and an unset long shows as 0.
            return "DataBean{" +
                    "bookingTime='" + bookingTime + '\'' +
                    ", orderAmount=" + orderAmount +
                    ", createTime='" + createTime + '\'' +
                    ", finishTime='" + finishTime + '\'' +
                    ", receiptTime=" + receiptTime +
                    ", arriveTime=" + arriveTime +
                    ", orderId=" + orderId +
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
                    ", appealRemarks='" + appealRemarks + '\'' +
                    ", complaintsStatus=" + complaintsStatus +
                    ", complaintsDesc='" + complaintsDesc + '\'' +
                    ", complaintsRemarks='" + complaintsRemarks + '\'' +
                    ", complaintsProofs='" + complaintsProofs + '\'' +
                    ", appealProofs='" + appealProofs + '\'' +
                    ", handleResultDesc='" + handleResultDesc + '\'' +
                    ", handleRemarks='" + handleRemarks + '\'' +
                    ", freightCost=" + freightCost +
                    ", carNo='" + carNo + '\'' +
                    ", goodsWeight=" + goodsWeight +
                    ", cancelStatus=" + cancelStatus +
                    ", cancelCountDown=" + cancelCountDown +
                    ", takeCountDown=" + takeCountDown +
                    ", finishCountDown=" + finishCountDown +
                    ", receiveTime='" + receiveTime + '\'' +
                    ", gratuity=" + gratuity +
                    ", buyerCancelCause='" + buyerCancelCause + '\'' +
                    ", sellerCancelCaues='" + sellerCancelCaues + '\'' +
                    '}';
        }
    }

}
