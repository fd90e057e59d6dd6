/*
 * Holds one user's profile: identity, contact, address, vehicle and descriptive fields, each
 * reached only through its getter and setter. The class extends RootObject with itself as the type
 * argument, so anything inherited comes from that class. This file adds no logic: every accessor
 * only stores or returns a field. Unset fields read null, except userType, which reads 0.
 */
package com.solrorel.shq.bean.runningerrands;

/**
 * Passing this class as RootObject's type argument ties that generic parameter to
 * ReSnatchUserInfoBean.
 */
public class ReSnatchUserInfoBean extends RootObject<ReSnatchUserInfoBean> {

    /**
     * Seventeen of the twenty-eight fields are typed Object, ten are Strings, including this one,
     * and userType is the only int.
     */
    private String userId;
    private String realName;
    private String seq;
    /**
     * The only primitive field, so it reads 0 rather than null when unset. The class gives no
     * meaning to particular values.
     */
    private int userType;
    private String idCard;
    private String identityId;
    /**
     * Typed Object, so it accepts any value or null. Callers must check the runtime type with
     * instanceof before casting, or a wrong cast throws ClassCastException. The same holds for
     * every other Object field here.
     */
    private Object lngLat;
    private Object usualAddress;
    private Object addressId;
    private Object emergencyContact;
    private Object contactPhone;
    /**
     * carNo is a String, while carId and carTypeId are Object, so the three must be read in
     * different ways.
     */
    private String carNo;
    private Object carId;
    private Object emergencyContactId;
    private String detailedAddr;
    private String streetEncoding;
    /**
     * score is Object, unlike the String sellerScore in REOrderDetails, so a numeric read needs a
     * type check or a parse first.
     */
    private Object score;
    private Object carTypeId;
    private Object myCarDesc;
    /**
     * mobileNumber and mobileNumberId are separate Strings, and this class does not keep them in
     * step.
     */
    private String mobileNumber;
    private String mobileNumberId;
    private Object summary;
    private Object profileId;
    private Object subject;
    private Object overview;
    private Object type;
    private Object typeDesc;
    private Object city;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The accessors for city sit here, ahead of realName, although city is the last field
     * declared. Member order has no effect on behaviour in Java.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public Object getLngLat() {
        return lngLat;
    }

    public void setLngLat(Object lngLat) {
        this.lngLat = lngLat;
    }

    public Object getUsualAddress() {
        return usualAddress;
    }

    public void setUsualAddress(Object usualAddress) {
        this.usualAddress = usualAddress;
    }

    public Object getAddressId() {
        return addressId;
    }

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public Object getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(Object emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public Object getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(Object contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public Object getCarId() {
        return carId;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public Object getEmergencyContactId() {
        return emergencyContactId;
    }

    public void setEmergencyContactId(Object emergencyContactId) {
        this.emergencyContactId = emergencyContactId;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }

    public String getStreetEncoding() {
        return streetEncoding;
    }

    public void setStreetEncoding(String streetEncoding) {
        this.streetEncoding = streetEncoding;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public Object getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(Object carTypeId) {
        this.carTypeId = carTypeId;
    }

    public Object getMyCarDesc() {
        return myCarDesc;
    }

    public void setMyCarDesc(Object myCarDesc) {
        this.myCarDesc = myCarDesc;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getMobileNumberId() {
        return mobileNumberId;
    }

    public void setMobileNumberId(String mobileNumberId) {
        this.mobileNumberId = mobileNumberId;
    }

    public Object getSummary() {
        return summary;
    }

    public void setSummary(Object summary) {
        this.summary = summary;
    }

    public Object getProfileId() {
        return profileId;
    }

    public void setProfileId(Object profileId) {
        this.profileId = profileId;
    }

    public Object getSubject() {
        return subject;
    }

    public void setSubject(Object subject) {
        this.subject = subject;
    }

    public Object getOverview() {
        return overview;
    }

    public void setOverview(Object overview) {
        this.overview = overview;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(Object typeDesc) {
        this.typeDesc = typeDesc;
    }
}
