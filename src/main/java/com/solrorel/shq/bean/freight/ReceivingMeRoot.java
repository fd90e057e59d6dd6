/*
 * Holds a response with an int code, its description and one inner Data object describing a user
 * profile. The profile covers identity fields, contact and address details, a car, a service area,
 * a score, free-text descriptions and three route points. The class performs no logic of its own:
 * each field is set and read through its accessor. toString prints the outer fields together with
 * the nested Data text. Several text fields are kept beside a matching long id field.
 */
package com.solrorel.shq.bean.freight;

public class ReceivingMeRoot {
    private int code;
    private String codeDesc;
    /**
     * Null until setData is called; toString then prints data=null rather than failing.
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

    @Override
    public String toString() {
        return "ReceivingMeRoot{" +
                "code=" + code +
                ", codeDesc='" + codeDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing ReceivingMeRoot.
     */
    public class Data {
        /**
         * status and the two head-portrait fields sit apart from the rest and are not part of
         * toString's output.
         */
        private int status;
        /**
         * headPortraitId and headPortraitURL are separate Strings, and nothing here ties one to
         * the other, so updating one leaves the other unchanged.
         */
        private String headPortraitId;
        private String headPortraitURL;

        /**
         * userId and the other ids below are longs, while seq and userType are ints. Unset numeric
         * fields read as 0.
         */
        private long userId;
        private String city;
        private String realName;
        private int seq;
        private int userType;
        private String idCard;
        private long identityId;
        /**
         * lngLat holds both coordinates in one String; this class does not split or validate it.
         */
        private String lngLat;
        private String usualAddress;
        /**
         * addressId is kept next to usualAddress, and the two are set independently, so keep them
         * consistent when changing either.
         */
        private long addressId;
        private String emergencyContact;
        private String contactPhone;
        /**
         * The accessors here are getCarNo and setCarNo, while UserVerifyRoot.Data and
         * VehicleinRoot.Data use getCarno and setCarno for their car number.
         */
        private String carNo;
        private long carId;
        /**
         * emergencyContactId is a long kept beside the emergencyContact text; setting one does not
         * update the other.
         */
        private long emergencyContactId;
        private String serviceArea;
        private String serviceStreet;
        /**
         * score is an int, the same type freightOrderRoadMapBean uses for its score.
         */
        private int score;
        /**
         * carTypeId is a long here, while UserVerifyRoot.Data holds it as a String and
         * VehicleinRoot.Data as an int, so comparing across beans needs a conversion.
         */
        private long carTypeId;
        private String myCarDesc;
        private String mobileNumber;
        private long mobileNumberId;
        private String summary;
        private String profileId;
        private String subject;
        private String overview;
        /**
         * type is a String here, unlike the int type fields in UserVerifyRoot.Data and
         * PriceDetailBean; it is paired with the typeDesc String.
         */
        private String type;
        private String typeDesc;
        /**
         * userName, contactPhone, score, myCarDesc and the three route points match
         * freightOrderRoadMapBean's fields by name and type, so values can be copied one to one
         * between the two.
         */
        private String userName;
        /**
         * The three route points are plain Strings; no order or format among starting, current and
         * end point is enforced here.
         */
        private String startingPoint;
        private String currentPoint;
        private String endPoint;

        public String getHeadPortraitId() {
            return headPortraitId;
        }

        public void setHeadPortraitId(String headPortraitId) {
            this.headPortraitId = headPortraitId;
        }

        public String getHeadPortraitURL() {
            return headPortraitURL;
        }

        public void setHeadPortraitURL(String headPortraitURL) {
            this.headPortraitURL = headPortraitURL;
        }

        /**
         * Returns 0 when no status was set, since the field is a primitive int.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealName() {
            return realName;
        }

        /**
         * seq is an int here, whereas InTheOrderRoot.Data holds seq as a String.
         */
        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getUserType() {
            return userType;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdentityId(long identityId) {
            this.identityId = identityId;
        }

        public long getIdentityId() {
            return identityId;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }

        public String getLngLat() {
            return lngLat;
        }

        /**
         * This bean names the field usualAddress; UserVerifyRoot.Data names its address field
         * usualAddr.
         */
        public void setUsualAddress(String usualAddress) {
            this.usualAddress = usualAddress;
        }

        public String getUsualAddress() {
            return usualAddress;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public long getAddressId() {
            return addressId;
        }

        public void setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarId(long carId) {
            this.carId = carId;
        }

        public long getCarId() {
            return carId;
        }

        public void setEmergencyContactId(long emergencyContactId) {
            this.emergencyContactId = emergencyContactId;
        }

        public long getEmergencyContactId() {
            return emergencyContactId;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceStreet(String serviceStreet) {
            this.serviceStreet = serviceStreet;
        }

        public String getServiceStreet() {
            return serviceStreet;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return score;
        }

        public void setCarTypeId(long carTypeId) {
            this.carTypeId = carTypeId;
        }

        public long getCarTypeId() {
            return carTypeId;
        }

        public void setMyCarDesc(String myCarDesc) {
            this.myCarDesc = myCarDesc;
        }

        public String getMyCarDesc() {
            return myCarDesc;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumberId(long mobileNumberId) {
            this.mobileNumberId = mobileNumberId;
        }

        public long getMobileNumberId() {
            return mobileNumberId;
        }

        /**
         * summary, profileId, subject and overview are Strings stored as given, with no length or
         * content checks.
         */
        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public void setProfileId(String profileId) {
            this.profileId = profileId;
        }

        public String getProfileId() {
            return profileId;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject() {
            return subject;
        }

        public void setOverview(String overview) {
            this.overview = overview;
        }

        public String getOverview() {
            return overview;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getStartingPoint() {
            return startingPoint;
        }

        public void setStartingPoint(String startingPoint) {
            this.startingPoint = startingPoint;
        }

        public String getCurrentPoint() {
            return currentPoint;
        }

        public void setCurrentPoint(String currentPoint) {
            this.currentPoint = currentPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        @Override
        public String toString() {
            // The printed form runs from userId to typeDesc. status, both head-portrait fields,
            // userName and the three route points do not appear in it.
            return "Data{" +
                    "userId=" + userId +
                    ", city='" + city + '\'' +
                    ", realName='" + realName + '\'' +
                    ", seq=" + seq +
                    ", userType=" + userType +
                    ", idCard='" + idCard + '\'' +
                    ", identityId=" + identityId +
                    ", lngLat='" + lngLat + '\'' +
                    ", usualAddress='" + usualAddress + '\'' +
                    ", addressId=" + addressId +
                    ", emergencyContact='" + emergencyContact + '\'' +
                    ", contactPhone='" + contactPhone + '\'' +
                    ", carNo='" + carNo + '\'' +
                    ", carId=" + carId +
                    ", emergencyContactId=" + emergencyContactId +
                    ", serviceArea='" + serviceArea + '\'' +
                    ", serviceStreet='" + serviceStreet + '\'' +
                    ", score=" + score +
                    ", carTypeId=" + carTypeId +
                    ", myCarDesc='" + myCarDesc + '\'' +
                    ", mobileNumber='" + mobileNumber + '\'' +
                    ", mobileNumberId=" + mobileNumberId +
                    ", summary='" + summary + '\'' +
                    ", profileId='" + profileId + '\'' +
                    ", subject='" + subject + '\'' +
                    ", overview='" + overview + '\'' +
                    ", type='" + type + '\'' +
                    ", typeDesc='" + typeDesc + '\'' +
                    '}';
        }
    }
}
