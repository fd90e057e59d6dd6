/*
 * Models a response made of a status code, its text description and a nested DataBean payload
 * describing one user's profile. Both classes implement Serializable, and the outer data field
 * holds a DataBean, so the whole object graph can be written by Java serialization as long as
 * every Object-typed field in DataBean holds a serializable value or null. Both toString methods
 * build a one-line summary by string concatenation, and the outer one embeds the inner one's
 * summary. Every accessor is a plain field read or write with no validation.
 */
package com.solrorel.shq.bean.runningerrands;

import java.io.Serializable;

public class ReUserveriftBean implements Serializable {

    /**
     * The top-level code is an int that defaults to 0 when never set; it is unrelated to
     * DataBean's own Object-typed code field.
     */
    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Concatenates every field of this class. data is rendered through DataBean.toString, and a
     * null data prints as the word null rather than throwing, because string concatenation
     * converts null references that way.
     */
    @Override
    public String toString() {
        return "ReUserveriftBean{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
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
     * Static nested, so it can be created without an outer instance. It must stay Serializable
     * because the outer class holds it in a non-transient field; without that, writing an outer
     * instance fails with NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * String fields are wrapped in single quotes and the rest are not, so a null String shows
         * as 'null' and a null Object as null. headPortrait is not part of this string, and any
         * field added to the class has to be added here by hand to appear in it.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "seq=" + seq +
                    ", idCardFront='" + idCardFront + '\'' +
                    ", idCardHanded='" + idCardHanded + '\'' +
                    ", idCardContrary='" + idCardContrary + '\'' +
                    ", drivingPermit=" + drivingPermit +
                    ", vehiclePermit=" + vehiclePermit +
                    ", vehiclesPicture45=" + vehiclesPicture45 +
                    ", drivingPermitCopy=" + drivingPermitCopy +
                    ", vehiclePermitCopy=" + vehiclePermitCopy +
                    ", type=" + type +
                    ", typeDesc='" + typeDesc + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", lngLat=" + lngLat +
                    ", usualAddr=" + usualAddr +
                    ", contactPhone=" + contactPhone +
                    ", emergencyContact=" + emergencyContact +
                    ", realName='" + realName + '\'' +
                    ", city=" + city +
                    ", userId=" + userId +
                    ", status=" + status +
                    ", statusDesc='" + statusDesc + '\'' +
                    ", mobileNumber='" + mobileNumber + '\'' +
                    ", cityEncoding=" + cityEncoding +
                    ", carno=" + carno +
                    ", carTypeId=" + carTypeId +
                    ", carValId=" + carValId +
                    ", carTypeDesc=" + carTypeDesc +
                    ", carColor=" + carColor +
                    ", fullStatus=" + fullStatus +
                    ", code=" + code +
                    ", regtime='" + regtime + '\'' +
                    ", examineStatus=" + examineStatus +
                    '}';
        }

        /**
         * headPortrait is declared apart from the other fields, ahead of them in the class, but is
         * read and written the same plain way.
         */
        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        private String headPortrait;

        private int seq;
        private String idCardFront;
        private String idCardHanded;
        private String idCardContrary;
        /**
         * Object-typed fields accept any value, so callers must check the runtime type before
         * casting, and for serialization the stored value has to be serializable.
         */
        private Object drivingPermit;
        private Object vehiclePermit;
        private Object vehiclesPicture45;
        private Object drivingPermitCopy;
        private Object vehiclePermitCopy;
        /**
         * type and typeDesc, like status and statusDesc, are separate fields, and setting one
         * never updates the other.
         */
        private int type;
        private String typeDesc;
        private String idCard;
        private Object lngLat;
        private Object usualAddr;
        private Object contactPhone;
        private Object emergencyContact;
        private String realName;
        private Object city;
        /**
         * userId is a long while seq is an int; neither is derived from the other.
         */
        private long userId;
        private int status;
        private String statusDesc;
        private String mobileNumber;
        private Object cityEncoding;
        private Object carno;
        private Object carTypeId;
        private Object carValId;
        private Object carTypeDesc;
        private Object carColor;
        /**
         * fullStatus and examineStatus are bare ints that default to 0, so a stored 0 cannot be
         * told apart from a value that was never set.
         */
        private int fullStatus;
        /**
         * This code is an Object, distinct from the outer class's int code; its getter returns
         * whatever was stored, possibly null.
         */
        private Object code;
        /**
         * regtime is kept as raw text; nothing here parses it or checks it as a time.
         */
        private String regtime;
        private int examineStatus;

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardHanded() {
            return idCardHanded;
        }

        public void setIdCardHanded(String idCardHanded) {
            this.idCardHanded = idCardHanded;
        }

        /**
         * Returns the stored reference itself rather than a copy, so a mutable value set here can
         * be changed by anyone holding the result.
         */
        public Object getDrivingPermit() {
            return drivingPermit;
        }

        public void setDrivingPermit(Object drivingPermit) {
            this.drivingPermit = drivingPermit;
        }

        public Object getVehiclePermit() {
            return vehiclePermit;
        }

        public void setVehiclePermit(Object vehiclePermit) {
            this.vehiclePermit = vehiclePermit;
        }

        public Object getVehiclesPicture45() {
            return vehiclesPicture45;
        }

        public void setVehiclesPicture45(Object vehiclesPicture45) {
            this.vehiclesPicture45 = vehiclesPicture45;
        }

        public String getIdCardContrary() {
            return idCardContrary;
        }

        public void setIdCardContrary(String idCardContrary) {
            this.idCardContrary = idCardContrary;
        }

        public Object getDrivingPermitCopy() {
            return drivingPermitCopy;
        }

        public void setDrivingPermitCopy(Object drivingPermitCopy) {
            this.drivingPermitCopy = drivingPermitCopy;
        }

        public Object getVehiclePermitCopy() {
            return vehiclePermitCopy;
        }

        public void setVehiclePermitCopy(Object vehiclePermitCopy) {
            this.vehiclePermitCopy = vehiclePermitCopy;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public Object getLngLat() {
            return lngLat;
        }

        public void setLngLat(Object lngLat) {
            this.lngLat = lngLat;
        }

        public Object getUsualAddr() {
            return usualAddr;
        }

        public void setUsualAddr(Object usualAddr) {
            this.usualAddr = usualAddr;
        }

        public Object getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(Object contactPhone) {
            this.contactPhone = contactPhone;
        }

        public Object getEmergencyContact() {
            return emergencyContact;
        }

        public void setEmergencyContact(Object emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public Object getCityEncoding() {
            return cityEncoding;
        }

        public void setCityEncoding(Object cityEncoding) {
            this.cityEncoding = cityEncoding;
        }

        public Object getCarno() {
            return carno;
        }

        public void setCarno(Object carno) {
            this.carno = carno;
        }

        public Object getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(Object carTypeId) {
            this.carTypeId = carTypeId;
        }

        public Object getCarValId() {
            return carValId;
        }

        public void setCarValId(Object carValId) {
            this.carValId = carValId;
        }

        public Object getCarTypeDesc() {
            return carTypeDesc;
        }

        public void setCarTypeDesc(Object carTypeDesc) {
            this.carTypeDesc = carTypeDesc;
        }

        public Object getCarColor() {
            return carColor;
        }

        public void setCarColor(Object carColor) {
            this.carColor = carColor;
        }

        public int getFullStatus() {
            return fullStatus;
        }

        public void setFullStatus(int fullStatus) {
            this.fullStatus = fullStatus;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        /**
         * Overwrites examineStatus alone; status, fullStatus and examineStatus are independent
         * ints, and no setter updates another.
         */
        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }
    }
}
