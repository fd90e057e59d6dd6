/*
 * Describes a single freight order response: a top-level integer code and codeDesc, plus an inner
 * Data. Data carries the order's times, amounts, status and payment codes, pickup and delivery
 * contacts, seller details, verification code, complaint fields and goods measurements. The root
 * stores and returns Data unchanged, and its toString embeds Data's toString, which lists all
 * forty fields in declaration order. Every Data field is a private field behind one getter and one
 * setter with no validation, so any null, negative or empty value is kept as given.
 */
package com.solrorel.shq.bean.freight;

public class FreightGrabSingleOrderDitail {
	private int code;
	private String codeDesc;
	/**
	 * Stays null until setData is called; toString then prints data=null instead of failing.
	 */
	private Data data;


    public void setCode(int code){
		 this.code=code;
	 }
	 public int getCode(){
		 return code;
	 }

    public void setCodeDesc(String codeDesc){
		 this.codeDesc=codeDesc;
	 }
	 public String getCodeDesc(){
		 return codeDesc;
	 }

    public void setData(Data data){
		 this.data=data;
	 }
	 public Data getData(){
		 return data;
	 }
    @Override
	public String toString() {
		return "FreightGrabSingleOrderDitail{code=" + code + ", codeDesc='"
				+ codeDesc + "', data=" + data + "}";
	}

	/**
	 * Inner, non-static class: a Data instance exists only through an enclosing
	 * FreightGrabSingleOrderDitail and is created as outer.new Data().
	 */
	public class Data{


		/**
		 * The time fields, bookingTime through receiptTime plus expectTime, are Strings, so this
		 * class neither enforces nor parses any format.
		 */
		private String bookingTime;
		/**
		 * orderAmount is the only boxed numeric field, so it can be null. getOrderAmount returns
		 * that null, and assigning the result to a double unboxes it and throws a
		 * NullPointerException.
		 */
		private Double orderAmount;
		private String createTime;
		private String finishTime;
	    private String receiptTime;
		/**
		 * orderId, orderStatus and paymentMethod are longs and read as 0 when never set.
		 */
		private long orderId;
		private long orderStatus;
		/**
		 * orderStatus and paymentMethod pair with orderStatusVal and paymentMethodVal, and extra
		 * pairs with extraVal. The class keeps each pair side by side and never derives or checks
		 * one value from the other.
		 */
		private String orderStatusVal;
		private String orderCode;
		private String remark;
		private long paymentMethod;
		private String paymentMethodVal;
		private String extra;
		private String extraVal;
		/**
		 * carTypeId is a String, not a number like orderId, so comparing it numerically needs a
		 * parse first.
		 */
		private String carTypeId;
		/**
		 * The take and receive fields form two parallel groups of contact, phone, position and
		 * address; the two address fields are declared further down, beside the seller data.
		 */
		private String takeContact;
		private String takePhone;
		private String takePosition;

		private String receiveContact;
		/**
		 * The accessors keep this spelling as getReceivePostiton and setReceivePostiton, so
		 * renaming the field means renaming both methods and the toString label.
		 */
		private String receivePostiton;
		private String receivePhone;
		private double freightDistance;
		private String expectTime;
		private String sellerPhone;
		private String sellerName;
		/**
		 * verifyCode is stored as given and printed in full by toString, so any logged Data output
		 * includes it.
		 */
		private String verifyCode;
		private String takeAddress;
		private String receiveAddress;
		/**
		 * sellerScore and the evaluate, report and complaint status fields are Strings, so any
		 * value, including null, is stored without a range check.
		 */
		private String sellerScore;
		private String evaluateStatus;
		private String reportStatus;
		private String complaintsDesc;
		private String complaintsStatus;
		private String complaintsRemarks;
		/**
		 * complaintsProofs is a single String, not a list; how several proofs might be grouped
		 * inside it is up to whoever sets it.
		 */
		private String complaintsProofs;

		/**
		 * freightDistance, freightCost and goodsWeight are primitive doubles, so unset values read
		 * as 0.0 and cannot be told apart from a real zero.
		 */
		private double freightCost;
		private double goodsWeight;
		/**
		 * goodsCount is an int and may hold any value, including negatives, since setGoodsCount
		 * checks nothing.
		 */
		private int goodsCount;
		/**
		 * maxLength is a String, unlike the numeric weight and cost fields next to it.
		 */
		private String maxLength;
		private String freightTypeVal;

		public String getBookingTime() {
			return bookingTime;
		}

		public void setBookingTime(String bookingTime) {
			this.bookingTime = bookingTime;
		}

		public Double getOrderAmount() {
			return orderAmount;
		}

		public void setOrderAmount(Double orderAmount) {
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

		public String getReceiptTime() {
			return receiptTime;
		}

		public void setReceiptTime(String receiptTime) {
			this.receiptTime = receiptTime;
		}

		public long getOrderId() {
			return orderId;
		}

		public void setOrderId(long orderId) {
			this.orderId = orderId;
		}

		public long getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(long orderStatus) {
			this.orderStatus = orderStatus;
		}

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

		public long getPaymentMethod() {
			return paymentMethod;
		}

		public void setPaymentMethod(long paymentMethod) {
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

		public String getComplaintsDesc() {
			return complaintsDesc;
		}

		public void setComplaintsDesc(String complaintsDesc) {
			this.complaintsDesc = complaintsDesc;
		}

		public String getComplaintsStatus() {
			return complaintsStatus;
		}

		public void setComplaintsStatus(String complaintsStatus) {
			this.complaintsStatus = complaintsStatus;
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

		public double getFreightCost() {
			return freightCost;
		}

		public void setFreightCost(double freightCost) {
			this.freightCost = freightCost;
		}

		public double getGoodsWeight() {
			return goodsWeight;
		}

		public void setGoodsWeight(double goodsWeight) {
			this.goodsWeight = goodsWeight;
		}

		public int getGoodsCount() {
			return goodsCount;
		}

		public void setGoodsCount(int goodsCount) {
			this.goodsCount = goodsCount;
		}

		public String getMaxLength() {
			return maxLength;
		}

		public void setMaxLength(String maxLength) {
			this.maxLength = maxLength;
		}

		public String getFreightTypeVal() {
			return freightTypeVal;
		}

		public void setFreightTypeVal(String freightTypeVal) {
			this.freightTypeVal = freightTypeVal;
		}

		@Override
		public String toString() {
			return "Data{" +
					"bookingTime='" + bookingTime + '\'' +
					", orderAmount=" + orderAmount +
					", createTime='" + createTime + '\'' +
					", finishTime='" + finishTime + '\'' +
					", receiptTime='" + receiptTime + '\'' +
					", orderId=" + orderId +
					", orderStatus=" + orderStatus +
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
					", complaintsDesc='" + complaintsDesc + '\'' +
					", complaintsStatus='" + complaintsStatus + '\'' +
					", complaintsRemarks='" + complaintsRemarks + '\'' +
					", complaintsProofs='" + complaintsProofs + '\'' +
					", freightCost=" + freightCost +
					", goodsWeight=" + goodsWeight +
					", goodsCount=" + goodsCount +
					", maxLength='" + maxLength + '\'' +
					", freightTypeVal='" + freightTypeVal + '\'' +
					'}';
		}
	}
}
