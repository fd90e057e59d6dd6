/*
 * Holds one user's verification record as plain mutable fields. It carries identity and address
 * details, plus several verification items that each have a numeric id, an int type, a text
 * description of that type and a value such as an image URL or a number. Each getter returns its
 * field as stored, and each setter replaces it without checks, so any consistency between related
 * fields is up to the caller. Fields left unset keep Java defaults: 0 for the long and int fields
 * and null for the String fields.
 */
package com.solrorel.shq.bean.runningerrands;

/**
 * Extends RootObject parameterised with itself; whatever that base provides is inherited, and this
 * class adds only the fields and accessors below.
 */
public class ReSnatchverificationBean extends RootObject<ReSnatchverificationBean> {

    /**
     * userId and userSeq are separate fields of different widths, long and int, and nothing here
     * derives one from the other.
     */
    private long userId;
    private int userSeq;
    private String realName;
    private int userType;
    private String detailedAddr;
    private String streetEncoding;
    /**
     * userStatus, like userType, is a bare int with no range check, so any int value, including
     * negatives, is stored as given.
     */
    private int userStatus;
    /**
     * Front image item: the id, type, type description and URL are four independent fields, so
     * replacing the URL leaves the id and type as they were.
     */
    private long idCardFrontImgId;
    private int idCardFrontImgType;
    private String idCardFrontImgTypeDesc;
    private String idCardFrontUrl;
    /**
     * Handed image item, with the same four-field layout as the front image item.
     */
    private long idCardHandedImgId;
    private int idCardHandedImgType;
    private String idCardHandedImgTypeDesc;
    private String idCardHandedUrl;
    /**
     * Number item: unlike the image items, its value is held as text in idCardNo, with idCardName
     * beside it, and both Strings stay null until set.
     */
    private long idCardNoId;
    private int idCardNoType;
    private String idCardNoTypeDesc;
    private String idCardNo;
    private String idCardName;
    /**
     * Mobile item, with the same id, type, description and value layout; the number is kept as a
     * String, so leading zeros or a plus sign are preserved exactly.
     */
    private long mobileNoId;
    private int mobileNoType;
    private String mobileNoTypeDesc;
    private String mobileNo;
    /**
     * Contrary image item, declared after the mobile fields but built the same way as the front
     * and handed image items.
     */
    private long idCardContraryImgId;
    private int idCardContraryImgType;
    private String idCardContraryImgTypeDesc;
    private String idCardContraryUrl;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(int userSeq) {
        this.userSeq = userSeq;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public long getIdCardFrontImgId() {
        return idCardFrontImgId;
    }

    public void setIdCardFrontImgId(long idCardFrontImgId) {
        this.idCardFrontImgId = idCardFrontImgId;
    }

    public int getIdCardFrontImgType() {
        return idCardFrontImgType;
    }

    public void setIdCardFrontImgType(int idCardFrontImgType) {
        this.idCardFrontImgType = idCardFrontImgType;
    }

    public String getIdCardFrontImgTypeDesc() {
        return idCardFrontImgTypeDesc;
    }

    public void setIdCardFrontImgTypeDesc(String idCardFrontImgTypeDesc) {
        this.idCardFrontImgTypeDesc = idCardFrontImgTypeDesc;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public long getIdCardHandedImgId() {
        return idCardHandedImgId;
    }

    public void setIdCardHandedImgId(long idCardHandedImgId) {
        this.idCardHandedImgId = idCardHandedImgId;
    }

    public int getIdCardHandedImgType() {
        return idCardHandedImgType;
    }

    public void setIdCardHandedImgType(int idCardHandedImgType) {
        this.idCardHandedImgType = idCardHandedImgType;
    }

    public String getIdCardHandedImgTypeDesc() {
        return idCardHandedImgTypeDesc;
    }

    public void setIdCardHandedImgTypeDesc(String idCardHandedImgTypeDesc) {
        this.idCardHandedImgTypeDesc = idCardHandedImgTypeDesc;
    }

    public String getIdCardHandedUrl() {
        return idCardHandedUrl;
    }

    public void setIdCardHandedUrl(String idCardHandedUrl) {
        this.idCardHandedUrl = idCardHandedUrl;
    }

    public long getIdCardNoId() {
        return idCardNoId;
    }

    public void setIdCardNoId(long idCardNoId) {
        this.idCardNoId = idCardNoId;
    }

    public int getIdCardNoType() {
        return idCardNoType;
    }

    public void setIdCardNoType(int idCardNoType) {
        this.idCardNoType = idCardNoType;
    }

    public String getIdCardNoTypeDesc() {
        return idCardNoTypeDesc;
    }

    public void setIdCardNoTypeDesc(String idCardNoTypeDesc) {
        this.idCardNoTypeDesc = idCardNoTypeDesc;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * Stores the given text as is, including null or an empty string; no format or length is
     * checked.
     */
    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public long getMobileNoId() {
        return mobileNoId;
    }

    public void setMobileNoId(long mobileNoId) {
        this.mobileNoId = mobileNoId;
    }

    public int getMobileNoType() {
        return mobileNoType;
    }

    public void setMobileNoType(int mobileNoType) {
        this.mobileNoType = mobileNoType;
    }

    public String getMobileNoTypeDesc() {
        return mobileNoTypeDesc;
    }

    public void setMobileNoTypeDesc(String mobileNoTypeDesc) {
        this.mobileNoTypeDesc = mobileNoTypeDesc;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public long getIdCardContraryImgId() {
        return idCardContraryImgId;
    }

    public void setIdCardContraryImgId(long idCardContraryImgId) {
        this.idCardContraryImgId = idCardContraryImgId;
    }

    public int getIdCardContraryImgType() {
        return idCardContraryImgType;
    }

    public void setIdCardContraryImgType(int idCardContraryImgType) {
        this.idCardContraryImgType = idCardContraryImgType;
    }

    public String getIdCardContraryImgTypeDesc() {
        return idCardContraryImgTypeDesc;
    }

    public void setIdCardContraryImgTypeDesc(String idCardContraryImgTypeDesc) {
        this.idCardContraryImgTypeDesc = idCardContraryImgTypeDesc;
    }

    public String getIdCardContraryUrl() {
        return idCardContraryUrl;
    }

    public void setIdCardContraryUrl(String idCardContraryUrl) {
        this.idCardContraryUrl = idCardContraryUrl;
    }
}
