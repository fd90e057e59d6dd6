/*
 * Holds a response with an int code, its description and one inner Data object of verification
 * details. The details cover identity and contact fields, a city name and an int city code, the
 * car's number, type and colour, and String fields for portrait, ID card, driving permit, vehicle
 * permit and vehicle pictures. Neither class defines toString, so printing either gives Object's
 * default class-name-and-hash form. Values are only stored and returned; nothing here checks that
 * related fields are filled together.
 */
package com.solrorel.shq.bean.freight;

public class UserVerifyRoot {

    private int code;
    private String codeDesc;
    /**
     * Null until setData is called.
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
     * Data is a non-static inner class, so each instance needs an enclosing UserVerifyRoot to
     * exist.
     */
    public class Data {
        /**
         * cityEncoding is an int kept beside the city String; the two are set independently.
         */
        private int cityEncoding;
        private String carno;
        /**
         * carTypeId is a String here, unlike the long in ReceivingMeRoot.Data and the int in
         * VehicleinRoot.Data.
         */
        private String carTypeId;
        /**
         * The ID card, portrait, permit and picture fields are all Strings. The copy variants of
         * the permits are separate fields, so setting drivingPermit leaves drivingPermitCopy
         * untouched.
         */
        private String idCardHanded;
        private String headPortrait;
        private String drivingPermit;
        private String vehiclePermit;
        private String vehiclesPicture45;
        /**
         * type is an int here, while ReceivingMeRoot.Data holds type as a String.
         */
        private int type;
        private String idCard;
        private String lngLat;
        /**
         * usualAddr is this bean's address field; ReceivingMeRoot.Data names its counterpart
         * usualAddress.
         */
        private String usualAddr;
        private String contactPhone;
        private String emergencyContact;
        private String realName;
        private String city;
        /**
         * userId is a long, the same type as ReceivingMeRoot.Data's userId.
         */
        private long userId;
        private int status;
        private String mobileNumber;
        /**
         * This String code shadows the outer int code inside Data, so within Data the name code
         * refers to this field. Reaching the outer value from Data needs UserVerifyRoot.this.code.
         */
        private String code;
        /**
         * seq is an int and reads as 0 when unset.
         */
        private int seq;
        private String idCardFront;
        private String carColor;
        private String idCardContrary;
        private String drivingPermitCopy;
        private String vehiclePermitCopy;


        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getIdCardContrary() {
            return idCardContrary;
        }

        public void setIdCardContrary(String idCardContrary) {
            this.idCardContrary = idCardContrary;
        }

        public String getDrivingPermitCopy() {
            return drivingPermitCopy;
        }

        public void setDrivingPermitCopy(String drivingPermitCopy) {
            this.drivingPermitCopy = drivingPermitCopy;
        }

        public String getVehiclePermitCopy() {
            return vehiclePermitCopy;
        }

        public void setVehiclePermitCopy(String vehiclePermitCopy) {
            this.vehiclePermitCopy = vehiclePermitCopy;
        }

        /**
         * Returns Data's String code, not the outer int code returned by UserVerifyRoot.getCode.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardHanded(String idCardHanded) {
            this.idCardHanded = idCardHanded;
        }

        public String getIdCardHanded() {
            return idCardHanded;
        }

        public void setDrivingPermit(String drivingPermit) {
            this.drivingPermit = drivingPermit;
        }

        public String getDrivingPermit() {
            return drivingPermit;
        }

        public void setVehiclePermit(String vehiclePermit) {
            this.vehiclePermit = vehiclePermit;
        }

        public String getVehiclePermit() {
            return vehiclePermit;
        }

        public void setVehiclesPicture45(String vehiclesPicture45) {
            this.vehiclesPicture45 = vehiclesPicture45;
        }

        public String getVehiclesPicture45() {
            return vehiclesPicture45;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        public String getLngLat() {
            return lngLat;
        }

        public void setUsualAddr(String usualAddr) {
            this.usualAddr = usualAddr;
        }

        public String getUsualAddr() {
            return usualAddr;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setCityEncoding(int cityEncoding) {
            this.cityEncoding = cityEncoding;
        }

        public int getCityEncoding() {
            return cityEncoding;
        }

        /**
         * The accessor names use carno in lower case, matching VehicleinRoot.Data rather than
         * ReceivingMeRoot.Data's getCarNo.
         */
        public void setCarno(String carno) {
            this.carno = carno;
        }

        public String getCarno() {
            return carno;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        /**
         * carColor is a String stored as given; no set of colours is enforced.
         */
        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarColor() {
            return carColor;
        }
    }
}
