/*
 * Holds one shop account record as a mutable bean. Each private field is reached through its own
 * getter and setter pair, or filled at once by the all-argument constructor. The no-argument
 * constructor leaves everything at defaults for setters to fill later. No method checks, converts
 * or links values, so whatever a caller stores is returned unchanged. Several values that look
 * numeric or time-like are kept as text, while seq, dealGroupId, passTime and the two coordinate
 * pairs are primitives that default to zero. toString joins every field into one Shop{...} string,
 * and nothing here synchronizes access, so an instance shared between threads needs outside
 * coordination.
 */
package com.solrorel.shq.bean.fastshopping;

public class Shop {

    /**
     * A primitive int, so a Shop built with the no-argument constructor reports 0 here until
     * setSeq runs, and that cannot be told apart from an explicit 0.
     */
    private int seq;
    private String systemCode;
    private String teamId;
    private String departId;
    private String mobile;
    private String company;
    /**
     * Kept as the String passed in; toString writes it out along with every other field.
     */
    private String pwd;
    /**
     * Kept as text, so counting logins means parsing it first; no method here parses or increments
     * it.
     */
    private String loginCount;
    private String lastIp;
    /**
     * Times are held as text, so comparing registTime or lastLoginTime between shops compares
     * strings unless the caller parses them.
     */
    private String registTime;
    private String lastLoginTime;
    private String checkEmail;
    private String bankNumber;
    private String qqNumber;
    private String userType;
    private String adressCode;// 所属区域编码
    private String adressDetail;
    private String area;
    private String street;
    private String community;
    private String contact;//联系人
    private String serverFanWei;// 服务范围
    private String serverTime;
    private String zhiZhaoNo;//  营业执照
    private String shenFengNo;
    private String passstateYn;//  是否通过审核
    private String mark;
    private String weiXinNumber;//  微信号
    private String rmMobile;//  备份电话
    private String keyword;
    private String comeFrom;
    private String shopType;//  商店类型
    private String experience;
    private String agentYN;
    private String agentArea;
    private String smallFanWei;// 小众范围
    private String keFu;//  客服电话
    private String dhKeFu;//   订货电话
    private String jpushId;
    private String sex;
    private String agentGrade;
    private String postNumber;
    private String bankType;
    private String stage;
    private String url;
    private String corpInfo;
    private String dbName;
    private String checkUser;
    /**
     * A second coordinate pair alongside lat and lng; the four doubles are independent and nothing
     * here keeps the pairs in step.
     */
    private double tlat;
    private double tlng;
    private String detail;//     详细店址
    private String managerType;
    private String p3Code;
    private String parentCode;
    /**
     * A long that defaults to 0; the class only stores and prints it and fixes no unit for it.
     */
    private long passTime;
    private String sentYn;
    private String yuYn;
    private String display;
    private String p2Code;
    private String p1Code;
    private String shopName;//  商店名称
    private String province;
    private String city;
    private String telephone;
    /**
     * Text here, while ShopCarEntity.freight is a double, so moving a value between the two needs
     * a parse or format step.
     */
    private String freight;//  运费
    /**
     * Also text; comparing it with a numeric cart total needs a conversion first, and the caller
     * must handle null or non-numeric values.
     */
    private String lowestPrice;//   最低消费
    /**
     * Defaults to 0.0, which cannot be told apart from a stored coordinate of zero; lng behaves
     * the same.
     */
    private double lat;
    private double lng;
    private String userId;
    private String userName;
    private String scope;
    private String contactPersion;
    private String contactPhone;
    private String approvalStatus;//    认证状态
    private String icbcAccountNumber;
    private String businessTime;//      营业时间
    private String deliverType;//   送货类型
    /**
     * A single String despite the plural name, so any set of types it carries is encoded in the
     * text.
     */
    private String businessHourTypes;
    /**
     * One String rather than a List, so any list it represents must be split or parsed by the
     * caller.
     */
    private String goodsList;
    /**
     * Its accessors are getbPopulor and setbPopulor, keeping the lowercase b instead of
     * capitalizing it.
     */
    private String bPopulor;
    private String announcement;//  商店描述，公告
    private String legalPerson;//       法人
    /**
     * An int, so a shop with no group set reads as 0.
     */
    private int dealGroupId;//     交易Id
    private String dealName;//     交易名称
    private String shopHeadImgPath;//   头像
    private String identityImgPath;// 身份证照片
    private String otherImgPath;//    其它照片
    private String licenseImgPath;//       执照

    /**
     * Builds the text by plain concatenation in field-declaration order. String fields are wrapped
     * in single quotes and numeric fields are not. A null String prints as the word null, so
     * shopName null gives shopName='null', while an unset lat gives lat=0.0. A new field must be
     * added here by hand, or it is left out of the output.
     */
    @Override
    public String toString() {
        return "Shop{" +
                "seq=" + seq +
                ", systemCode='" + systemCode + '\'' +
                ", teamId='" + teamId + '\'' +
                ", departId='" + departId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", company='" + company + '\'' +
                ", pwd='" + pwd + '\'' +
                ", loginCount='" + loginCount + '\'' +
                ", lastIp='" + lastIp + '\'' +
                ", registTime='" + registTime + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", checkEmail='" + checkEmail + '\'' +
                ", bankNumber='" + bankNumber + '\'' +
                ", qqNumber='" + qqNumber + '\'' +
                ", userType='" + userType + '\'' +
                ", adressCode='" + adressCode + '\'' +
                ", adressDetail='" + adressDetail + '\'' +
                ", area='" + area + '\'' +
                ", street='" + street + '\'' +
                ", community='" + community + '\'' +
                ", contact='" + contact + '\'' +
                ", serverFanWei='" + serverFanWei + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", zhiZhaoNo='" + zhiZhaoNo + '\'' +
                ", shenFengNo='" + shenFengNo + '\'' +
                ", passstateYn='" + passstateYn + '\'' +
                ", mark='" + mark + '\'' +
                ", weiXinNumber='" + weiXinNumber + '\'' +
                ", rmMobile='" + rmMobile + '\'' +
                ", keyword='" + keyword + '\'' +
                ", comeFrom='" + comeFrom + '\'' +
                ", shopType='" + shopType + '\'' +
                ", experience='" + experience + '\'' +
                ", agentYN='" + agentYN + '\'' +
                ", agentArea='" + agentArea + '\'' +
                ", smallFanWei='" + smallFanWei + '\'' +
                ", keFu='" + keFu + '\'' +
                ", dhKeFu='" + dhKeFu + '\'' +
                ", jpushId='" + jpushId + '\'' +
                ", sex='" + sex + '\'' +
                ", agentGrade='" + agentGrade + '\'' +
                ", postNumber='" + postNumber + '\'' +
                ", bankType='" + bankType + '\'' +
                ", stage='" + stage + '\'' +
                ", url='" + url + '\'' +
                ", corpInfo='" + corpInfo + '\'' +
                ", dbName='" + dbName + '\'' +
                ", checkUser='" + checkUser + '\'' +
                ", tlat=" + tlat +
                ", tlng=" + tlng +
                ", detail='" + detail + '\'' +
                ", managerType='" + managerType + '\'' +
                ", p3Code='" + p3Code + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", passTime=" + passTime +
                ", sentYn='" + sentYn + '\'' +
                ", yuYn='" + yuYn + '\'' +
                ", display='" + display + '\'' +
                ", p2Code='" + p2Code + '\'' +
                ", p1Code='" + p1Code + '\'' +
                ", shopName='" + shopName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", telephone='" + telephone + '\'' +
                ", freight='" + freight + '\'' +
                ", lowestPrice='" + lowestPrice + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", scope='" + scope + '\'' +
                ", contactPersion='" + contactPersion + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", icbcAccountNumber='" + icbcAccountNumber + '\'' +
                ", businessTime='" + businessTime + '\'' +
                ", deliverType='" + deliverType + '\'' +
                ", businessHourTypes='" + businessHourTypes + '\'' +
                ", goodsList='" + goodsList + '\'' +
                ", bPopulor='" + bPopulor + '\'' +
                ", announcement='" + announcement + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", dealGroupId=" + dealGroupId +
                ", dealName='" + dealName + '\'' +
                ", shopHeadImgPath='" + shopHeadImgPath + '\'' +
                ", identityImgPath='" + identityImgPath + '\'' +
                ", otherImgPath='" + otherImgPath + '\'' +
                ", licenseImgPath='" + licenseImgPath + '\'' +
                '}';
    }

    /**
     * Getters return the field as stored with no default substitution: an unset String comes back
     * null and an unset number as 0.
     */
    public int getSeq() {
        return seq;
    }

    /**
     * Setters assign without validation, so negative or repeated seq values are accepted; any
     * uniqueness rule has to be kept by the caller.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Returns text; a caller doing arithmetic must parse it, and Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    public String getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }

    public String getLastIp() {
        return lastIp;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public String getRegistTime() {
        return registTime;
    }

    /**
     * Accepts any text; no date format is enforced, so two shops may hold times in different
     * formats.
     */
    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getCheckEmail() {
        return checkEmail;
    }

    public void setCheckEmail(String checkEmail) {
        this.checkEmail = checkEmail;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAdressCode() {
        return adressCode;
    }

    public void setAdressCode(String adressCode) {
        this.adressCode = adressCode;
    }

    public String getAdressDetail() {
        return adressDetail;
    }

    public void setAdressDetail(String adressDetail) {
        this.adressDetail = adressDetail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getServerFanWei() {
        return serverFanWei;
    }

    public void setServerFanWei(String serverFanWei) {
        this.serverFanWei = serverFanWei;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getZhiZhaoNo() {
        return zhiZhaoNo;
    }

    public void setZhiZhaoNo(String zhiZhaoNo) {
        this.zhiZhaoNo = zhiZhaoNo;
    }

    public String getShenFengNo() {
        return shenFengNo;
    }

    public void setShenFengNo(String shenFengNo) {
        this.shenFengNo = shenFengNo;
    }

    public String getPassstateYn() {
        return passstateYn;
    }

    public void setPassstateYn(String passstateYn) {
        this.passstateYn = passstateYn;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getWeiXinNumber() {
        return weiXinNumber;
    }

    public void setWeiXinNumber(String weiXinNumber) {
        this.weiXinNumber = weiXinNumber;
    }

    public String getRmMobile() {
        return rmMobile;
    }

    public void setRmMobile(String rmMobile) {
        this.rmMobile = rmMobile;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * Returns the raw flag text; this class defines no accepted values, so any string, including
     * null, passes through, and sentYn, yuYn and passstateYn behave the same.
     */
    public String getAgentYN() {
        return agentYN;
    }

    public void setAgentYN(String agentYN) {
        this.agentYN = agentYN;
    }

    public String getAgentArea() {
        return agentArea;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public String getSmallFanWei() {
        return smallFanWei;
    }

    public void setSmallFanWei(String smallFanWei) {
        this.smallFanWei = smallFanWei;
    }

    public String getKeFu() {
        return keFu;
    }

    public void setKeFu(String keFu) {
        this.keFu = keFu;
    }

    public String getDhKeFu() {
        return dhKeFu;
    }

    public void setDhKeFu(String dhKeFu) {
        this.dhKeFu = dhKeFu;
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgentGrade() {
        return agentGrade;
    }

    public void setAgentGrade(String agentGrade) {
        this.agentGrade = agentGrade;
    }

    public String getPostNumber() {
        return postNumber;
    }

    public void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(String corpInfo) {
        this.corpInfo = corpInfo;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    /**
     * Returns the tlat coordinate, not lat; the two pairs are written through separate setters.
     */
    public double getTlat() {
        return tlat;
    }

    public void setTlat(double tlat) {
        this.tlat = tlat;
    }

    public double getTlng() {
        return tlng;
    }

    public void setTlng(double tlng) {
        this.tlng = tlng;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getManagerType() {
        return managerType;
    }

    public void setManagerType(String managerType) {
        this.managerType = managerType;
    }

    public String getP3Code() {
        return p3Code;
    }

    public void setP3Code(String p3Code) {
        this.p3Code = p3Code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public long getPassTime() {
        return passTime;
    }

    /**
     * Accepts any long, including negatives, and keeps no relation between passTime and other
     * fields such as passstateYn.
     */
    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }

    public String getSentYn() {
        return sentYn;
    }

    public void setSentYn(String sentYn) {
        this.sentYn = sentYn;
    }

    public String getYuYn() {
        return yuYn;
    }

    public void setYuYn(String yuYn) {
        this.yuYn = yuYn;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getP2Code() {
        return p2Code;
    }

    public void setP2Code(String p2Code) {
        this.p2Code = p2Code;
    }

    public String getP1Code() {
        return p1Code;
    }

    public void setP1Code(String p1Code) {
        this.p1Code = p1Code;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Returns a String; to fill ShopCarEntity.freight, convert it, e.g. "5.0" through
     * Double.parseDouble gives 5.0, while null makes parseDouble throw a NullPointerException.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Same conversion rule as getFreight: the caller turns the text into a number before any
     * comparison with a price.
     */
    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public double getLat() {
        return lat;
    }

    /**
     * No range check, so any double, including values outside -90 to 90, is stored as given.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getContactPersion() {
        return contactPersion;
    }

    public void setContactPersion(String contactPersion) {
        this.contactPersion = contactPersion;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getIcbcAccountNumber() {
        return icbcAccountNumber;
    }

    public void setIcbcAccountNumber(String icbcAccountNumber) {
        this.icbcAccountNumber = icbcAccountNumber;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getBusinessHourTypes() {
        return businessHourTypes;
    }

    public void setBusinessHourTypes(String businessHourTypes) {
        this.businessHourTypes = businessHourTypes;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * JavaBeans introspection derives the property name bPopulor from this getter, because the
     * character after get is already lowercase.
     */
    public String getbPopulor() {
        return bPopulor;
    }

    public void setbPopulor(String bPopulor) {
        this.bPopulor = bPopulor;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    /**
     * Returns 0 when no group id was set, because the field is a primitive int.
     */
    public int getDealGroupId() {
        return dealGroupId;
    }

    public void setDealGroupId(int dealGroupId) {
        this.dealGroupId = dealGroupId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getShopHeadImgPath() {
        return shopHeadImgPath;
    }

    public void setShopHeadImgPath(String shopHeadImgPath) {
        this.shopHeadImgPath = shopHeadImgPath;
    }

    public String getIdentityImgPath() {
        return identityImgPath;
    }

    public void setIdentityImgPath(String identityImgPath) {
        this.identityImgPath = identityImgPath;
    }

    public String getOtherImgPath() {
        return otherImgPath;
    }

    public void setOtherImgPath(String otherImgPath) {
        this.otherImgPath = otherImgPath;
    }

    /**
     * Returns the stored path text unchanged; this class neither builds the path nor checks that
     * it points anywhere.
     */
    public String getLicenseImgPath() {
        return licenseImgPath;
    }

    public void setLicenseImgPath(String licenseImgPath) {
        this.licenseImgPath = licenseImgPath;
    }

    /**
     * Copies each argument into its field by position. Most parameters are String, so swapping two
     * adjacent arguments still compiles and silently puts data in the wrong field. A caller with
     * only a few values can use the no-argument constructor with setters instead.
     */
    public Shop(int seq, String systemCode, String teamId, String departId, String mobile, String company, String pwd, String loginCount, String lastIp, String registTime, String lastLoginTime, String checkEmail, String bankNumber, String qqNumber, String userType, String adressCode, String adressDetail, String area, String street, String community, String contact, String serverFanWei, String serverTime, String zhiZhaoNo, String shenFengNo, String passstateYn, String mark, String weiXinNumber, String rmMobile, String keyword, String comeFrom, String shopType, String experience, String agentYN, String agentArea, String smallFanWei, String keFu, String dhKeFu, String jpushId, String sex, String agentGrade, String postNumber, String bankType, String stage, String url, String corpInfo, String dbName, String checkUser, double tlat, double tlng, String detail, String managerType, String p3Code, String parentCode, long passTime, String sentYn, String yuYn, String display, String p2Code, String p1Code, String shopName, String province, String city, String telephone, String freight, String lowestPrice, double lat, double lng, String userId, String userName, String scope, String contactPersion, String contactPhone, String approvalStatus, String icbcAccountNumber, String businessTime, String deliverType, String businessHourTypes, String goodsList, String bPopulor, String announcement, String legalPerson, int dealGroupId, String dealName, String shopHeadImgPath, String identityImgPath, String otherImgPath, String licenseImgPath) {
        this.seq = seq;
        this.systemCode = systemCode;
        this.teamId = teamId;
        this.departId = departId;
        this.mobile = mobile;
        this.company = company;
        this.pwd = pwd;
        this.loginCount = loginCount;
        this.lastIp = lastIp;
        this.registTime = registTime;
        this.lastLoginTime = lastLoginTime;
        this.checkEmail = checkEmail;
        this.bankNumber = bankNumber;
        this.qqNumber = qqNumber;
        this.userType = userType;
        this.adressCode = adressCode;
        this.adressDetail = adressDetail;
        this.area = area;
        this.street = street;
        this.community = community;
        this.contact = contact;
        this.serverFanWei = serverFanWei;
        this.serverTime = serverTime;
        this.zhiZhaoNo = zhiZhaoNo;
        this.shenFengNo = shenFengNo;
        this.passstateYn = passstateYn;
        this.mark = mark;
        this.weiXinNumber = weiXinNumber;
        this.rmMobile = rmMobile;
        this.keyword = keyword;
        this.comeFrom = comeFrom;
        this.shopType = shopType;
        this.experience = experience;
        this.agentYN = agentYN;
        this.agentArea = agentArea;
        this.smallFanWei = smallFanWei;
        this.keFu = keFu;
        this.dhKeFu = dhKeFu;
        this.jpushId = jpushId;
        this.sex = sex;
        this.agentGrade = agentGrade;
        this.postNumber = postNumber;
        this.bankType = bankType;
        this.stage = stage;
        this.url = url;
        this.corpInfo = corpInfo;
        this.dbName = dbName;
        this.checkUser = checkUser;
        this.tlat = tlat;
        this.tlng = tlng;
        this.detail = detail;
        this.managerType = managerType;
        this.p3Code = p3Code;
        this.parentCode = parentCode;
        this.passTime = passTime;
        this.sentYn = sentYn;
        this.yuYn = yuYn;
        this.display = display;
        this.p2Code = p2Code;
        this.p1Code = p1Code;
        this.shopName = shopName;
        this.province = province;
        this.city = city;
        this.telephone = telephone;
        this.freight = freight;
        this.lowestPrice = lowestPrice;
        this.lat = lat;
        this.lng = lng;
        this.userId = userId;
        this.userName = userName;
        this.scope = scope;
        this.contactPersion = contactPersion;
        this.contactPhone = contactPhone;
        this.approvalStatus = approvalStatus;
        this.icbcAccountNumber = icbcAccountNumber;
        this.businessTime = businessTime;
        this.deliverType = deliverType;
        this.businessHourTypes = businessHourTypes;
        this.goodsList = goodsList;
        this.bPopulor = bPopulor;
        this.announcement = announcement;
        this.legalPerson = legalPerson;
        this.dealGroupId = dealGroupId;
        this.dealName = dealName;
        this.shopHeadImgPath = shopHeadImgPath;
        this.identityImgPath = identityImgPath;
        this.otherImgPath = otherImgPath;
        this.licenseImgPath = licenseImgPath;
    }

    /**
     * Leaves every String field null, every double 0.0, seq and dealGroupId 0 and passTime 0L, so
     * values must come from setters afterwards.
     */
    public Shop() {
    }
}
