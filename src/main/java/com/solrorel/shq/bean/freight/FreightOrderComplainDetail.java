/*
 * Holds a complaint-detail result as a two-level bean. The outer object carries an integer code,
 * its text description and one nested Data record. Data holds the complaint, appeal, handling,
 * order and contact fields as private fields, each reached through a getter and setter pair. No
 * method validates, converts or derives anything: each setter stores its argument as given and
 * each getter returns the stored value, so the state is only what callers last set. Data is a
 * non-static inner class, so every Data instance is tied to an enclosing
 * FreightOrderComplainDetail and must be created through one, as in outer.new Data().
 */
package com.solrorel.shq.bean.freight;

public class FreightOrderComplainDetail {
    /**
     * Stays 0 until setCode is called, because int fields default to zero. The class attaches no
     * meaning to any particular value.
     */
    private int code;
    private String codeDesc;
    /**
     * Null until setData is called, and getData returns it unchanged, so callers must check for
     * null before reading nested fields.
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
     * Non-static inner class: each instance keeps a hidden reference to the
     * FreightOrderComplainDetail that created it and cannot be constructed without one. Like the
     * outer class, it defines no equals, hashCode or toString, so comparison is by identity and
     * printing shows the default Object form.
     */
    public class Data {

        private String orderId;
        private String complaintTypeDesc;
        private String complaintBy;
        private String complaintBySeq;
        private String complaintRemarks;
        private String complaintProofs;
        /**
         * Bare int with no constants or range checks here, so any value, including the default 0,
         * is stored as given.
         */
        private int status;
        private String appealBy;
        private String appealBySeq;
        private String appealRemarks;
        private String appealProofs;
        /**
         * handleTime and finishTime are kept as strings, while complaintTime, appealTime and
         * createTime are longs. Nothing here converts between the two forms, so callers must not
         * assume a shared format.
         */
        private String handleTime;
        private String handleResultDesc;
        private String handleRemarks;
        /**
         * Binary floating point, so amounts may not be exact in decimal arithmetic; it reads 0.0
         * when never set.
         */
        private double orderAmount;
        /**
         * A String here, not a number, so any caller that computes with it must parse it and
         * handle null or non-numeric text itself.
         */
        private String freightDistance;
        /**
         * The three long time fields read 0 when never set, and a caller cannot tell that apart
         * from an explicitly stored 0.
         */
        private long complaintTime;
        private long appealTime;
        private long createTime;
        private String finishTime;
        private String discription;
        private String takeContact;
        private String takeAddress;
        private String takePhone;
        private String receiveContact;
        private String receiveAddress;
        private String receivePhone;
        /**
         * Plain int with no mapping to a description in this class; unlike the status field, no
         * matching text field sits beside it.
         */
        private int paymentMethod;
        private String realName;
        private String typeDesc;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getComplaintTypeDesc() {
            return complaintTypeDesc;
        }

        public void setComplaintTypeDesc(String complaintTypeDesc) {
            this.complaintTypeDesc = complaintTypeDesc;
        }

        public String getComplaintBy() {
            return complaintBy;
        }

        public void setComplaintBy(String complaintBy) {
            this.complaintBy = complaintBy;
        }

        public String getComplaintBySeq() {
            return complaintBySeq;
        }

        public void setComplaintBySeq(String complaintBySeq) {
            this.complaintBySeq = complaintBySeq;
        }

        public String getComplaintRemarks() {
            return complaintRemarks;
        }

        public void setComplaintRemarks(String complaintRemarks) {
            this.complaintRemarks = complaintRemarks;
        }

        public String getComplaintProofs() {
            return complaintProofs;
        }

        public void setComplaintProofs(String complaintProofs) {
            this.complaintProofs = complaintProofs;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Overwrites the previous status with no transition check, so any order of updates is
         * accepted.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getAppealBy() {
            return appealBy;
        }

        public void setAppealBy(String appealBy) {
            this.appealBy = appealBy;
        }

        public String getAppealBySeq() {
            return appealBySeq;
        }

        public void setAppealBySeq(String appealBySeq) {
            this.appealBySeq = appealBySeq;
        }

        public String getAppealRemarks() {
            return appealRemarks;
        }

        public void setAppealRemarks(String appealRemarks) {
            this.appealRemarks = appealRemarks;
        }

        public String getAppealProofs() {
            return appealProofs;
        }

        public void setAppealProofs(String appealProofs) {
            this.appealProofs = appealProofs;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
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

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getFreightDistance() {
            return freightDistance;
        }

        public void setFreightDistance(String freightDistance) {
            this.freightDistance = freightDistance;
        }

        public long getComplaintTime() {
            return complaintTime;
        }

        public void setComplaintTime(long complaintTime) {
            this.complaintTime = complaintTime;
        }

        public long getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(long appealTime) {
            this.appealTime = appealTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public String getTakeContact() {
            return takeContact;
        }

        public void setTakeContact(String takeContact) {
            this.takeContact = takeContact;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }

        public String getReceiveContact() {
            return receiveContact;
        }

        public void setReceiveContact(String receiveContact) {
            this.receiveContact = receiveContact;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        /**
         * The last setter, like every other one here, replaces the field outright, and null is
         * accepted.
         */
        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }
}
