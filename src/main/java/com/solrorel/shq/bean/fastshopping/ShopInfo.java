/*
 * Carries one shop's record as a mutable, serializable bean. The sole constructor fills 85 fields
 * in one call. Getter and setter pairs then read or replace each field on its own, and toString
 * renders those same 85 fields as text in declaration order. The five image-path fields declared
 * last are outside both the constructor and toString, so they start as null and are filled only
 * through their setters. Several facts are held twice under different fields, such as provice and
 * province or lat/lng and tlat/tlng, and no method keeps such pairs in step. Setters store exactly
 * the value passed, with no check or conversion, and equals and hashCode are inherited from
 * Object, so two instances with identical field values are still unequal.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

/*
 * 店铺信息实体类
 */

@SuppressWarnings("serial")
public class ShopInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
     * Adding, removing or retyping a field, or changing a non-private method signature, changes
     * that value, and bytes written before the change then fail to read back with
     * InvalidClassException. seq itself is text, so comparing two keys uses string order unless
     * they are parsed first: "10" sorts before "9".
     */
    private String seq;// 主键ID
    /**
     * systemCode, teamId and departId are independent strings, and nothing here checks that they
     * refer to related records, so the caller must set each one consistently.
     */
    private String systemCode;// 代理编码
    private String teamId;// 代理商ID
    private String departId;// 业务员ID
    private String mobile;// 登陆名即联系人手机
    private String company;// 店铺名
    /**
     * Held and returned exactly as passed, with no hashing or masking applied in this class, and
     * toString includes it like every other constructor field.
     */
    private String pwd;// 密码
    /**
     * A count kept as text, so the class cannot increment it. A caller parses it, adds one and
     * writes it back, e.g. "4" becomes "5" via setLoginCount, and must handle null or non-digit
     * text itself.
     */
    private String loginCount;// 登录次数
    private String lastIp;// 上次登陆IP
    /**
     * registTime, lastLoginTime and the later passTime are plain strings with no fixed format
     * here, so ordering them with compareTo gives a correct time order only if every writer uses
     * the same zero-padded, most-significant-first layout.
     */
    private String registTime;// 注册时间
    private String lastLoginTime;// 上次登陆时间
    private String checkEmail;
    private String bankNumber;
    private String qqNumber;
    private String userType;
    /**
     * adressCode and adressDetail sit apart from the province, area, street and community fields
     * that follow, and no method derives one from the others.
     */
    private String adressCode;// 地址
    private String adressDetail;// 详细地址
    /**
     * provice is a distinct field from province further down. setProvice never changes province
     * and setProvince never changes provice, so readers must know which one a given caller filled.
     */
    private String provice;// 省份
    private String area;// 地区
    private String street;// 街道
    private String community;// 小区
    private String contact;// 联系人
    /**
     * serverFanWei and the later scope both describe a service range but are separate fields. The
     * same goes for serverTime and businessTime, and for passstateYn and approvalStatus.
     */
    private String serverFanWei;// 服务范围
    private String serverTime;// 营业时间
    private String zhiZhaoNo;// 营业执照
    private String shenFengNo;// 身份证
    private String passstateYn;// 审核通过与否
    private String mark;// 备注
    private String weiXinNumber;// 微信号
    private String rmMobile;// 其它电话
    /**
     * keyword, company and shopName can each hold a shop name and are set independently, so they
     * can disagree for one shop.
     */
    private String keyword;// 店铺名称
    private String comeFrom;
    private String shopType;
    private String experience;
    private String agentYN;
    private String agentArea;
    private String smallFanWei;
    private String keFu;
    private String dhKeFu;
    private String jpushId;
    private String sex;
    private String agentGrade;
    private String postNumber;
    private String bankType;
    private String stage;
    private String url;
    private String corpInfo;
    /**
     * dbName is stored like any other string, and nothing in this class uses it.
     */
    private String dbName;
    private String checkUser;
    /**
     * tlat and tlng form a second coordinate pair beside lat, lng and loc. Being primitive
     * doubles, they cannot be absent, so a caller with no value must still pass a number, and 0.0
     * is a real point that reads the same as a deliberate zero.
     */
    private double tlat;
    private double tlng;
    private String detail;
    private String managerType;
    /**
     * p3Code, parentCode, p2Code and p1Code are independent strings, and no method here links one
     * to another or checks that they agree.
     */
    private String p3Code;
    private String parentCode;
    private String passTime;
    private String sentYn;
    private String yuYn;
    private String p2Code;
    private String p1Code;
    private String shopName;// 店铺名称
    private String province;// 省份
    private String city;// 市
    private String telephone;// 电话号码
    /**
     * freight is a double while lowestPrice below is text. Checking an order total of 25.5 against
     * a lowestPrice of "20" needs Double.parseDouble first, which throws NullPointerException on
     * null and NumberFormatException on text such as "abc".
     */
    private double freight;// 运费
    private String lowestPrice;// 起送价
    /**
     * lat comes before lng in the constructor, and both are double, so passing them in swapped
     * order compiles and silently stores each value in the other field.
     */
    private double lat;// 纬度
    private double lng;// 经度
    /**
     * userId and userName are set separately, and nothing here checks that they refer to the same
     * member.
     */
    private String userId;// 关联的会员ID
    private String userName;// 账号(暂无)
    private String scope;// 服务范围
    private String contactPersion;// 商家联系人
    private String contactPhone;// 商家联系人电话
    private String approvalStatus;// 审核状态
    /**
     * icbcAccountNumber is a separate field from bankNumber above, and neither is derived from the
     * other.
     */
    private String icbcAccountNumber;// 工商账号
    private String businessTime;// 营业时间
    private String deliverType;// 配送方式
    /**
     * Kept as the raw comma-joined string. Nothing here splits, trims or validates it, so "0,2"
     * and "2, 0" are stored as two different values.
     */
    private String businessHourTypes;// 营业类型,逗号隔开 0 标识上午，1标识下午,2标识 晚上
    /**
     * A single string rather than a collection, so any item structure inside it is up to the code
     * that writes and reads it.
     */
    private String goodsList;// 商品列表
    /**
     * A flag held as text, and the class attaches no meaning to particular values.
     */
    private String bPopulor;// 是否热门
    private String announcement;// 公告
    private String legalPerson;// 法人
    /**
     * The only int field, and toString prints it without quotes, as it does the double fields.
     */
    private int dealGroupId;
    private String dealName;
    /**
     * The only field whose type is neither String nor primitive. toString appends its text, or the
     * word null when unset, and serializing a ShopInfo succeeds only if loc is null or its runtime
     * class is serializable.
     */
    private Loc loc;

    /**
     * None of these five paths is a constructor parameter or part of toString, so right after
     * construction each is null and stays so until its setter runs.
     */
    private String shopHeadImgPath;// 店铺头像地址
    private String licenseImgPath;// 关联的营业执照地址
    private String otherImgPath;// 商家照片地址(第三张照片)
    private String identityImgPath;// 身份证照片地址（第二张）
    private String qrCodeImgPath;// 二维码照片地址


    /**
     * Returns null for any instance whose setQrCodeImgPath has not been called, since the
     * constructor leaves this field out.
     */
    public String getQrCodeImgPath() {
		return qrCodeImgPath;
	}

	public void setQrCodeImgPath(String qrCodeImgPath) {
		this.qrCodeImgPath = qrCodeImgPath;
	}

	/**
	 * Builds the text by plain concatenation of all 85 constructor fields in declaration order, so
	 * a field added to the class does not appear here unless it is added by hand.
	 */
	@Override
    public String toString() {
        // String fields are wrapped in single quotes while tlat, tlng, freight, lat, lng and
        // dealGroupId are not. A null string prints as the word null inside quotes, so a null seq
        // gives seq='null', which looks the same as the literal text null.
        return "ShopInfo{" + "seq='" + seq + '\'' + ", systemCode='"
                + systemCode + '\'' + ", teamId='" + teamId + '\''
                + ", departId='" + departId + '\'' + ", mobile='" + mobile
                + '\'' + ", company='" + company + '\'' + ", pwd='" + pwd
                + '\'' + ", loginCount='" + loginCount + '\'' + ", lastIp='"
                + lastIp + '\'' + ", registTime='" + registTime + '\''
                + ", lastLoginTime='" + lastLoginTime + '\'' + ", checkEmail='"
                + checkEmail + '\'' + ", bankNumber='" + bankNumber + '\''
                + ", qqNumber='" + qqNumber + '\'' + ", userType='" + userType
                + '\'' + ", adressCode='" + adressCode + '\''
                + ", adressDetail='" + adressDetail + '\'' + ", provice='"
                + provice + '\'' + ", area='" + area + '\'' + ", street='"
                + street + '\'' + ", community='" + community + '\''
                + ", contact='" + contact + '\'' + ", serverFanWei='"
                + serverFanWei + '\'' + ", serverTime='" + serverTime + '\''
                + ", zhiZhaoNo='" + zhiZhaoNo + '\'' + ", shenFengNo='"
                + shenFengNo + '\'' + ", passstateYn='" + passstateYn + '\''
                + ", mark='" + mark + '\'' + ", weiXinNumber='" + weiXinNumber
                + '\'' + ", rmMobile='" + rmMobile + '\'' + ", keyword='"
                + keyword + '\'' + ", comeFrom='" + comeFrom + '\''
                + ", shopType='" + shopType + '\'' + ", experience='"
                + experience + '\'' + ", agentYN='" + agentYN + '\''
                + ", agentArea='" + agentArea + '\'' + ", smallFanWei='"
                + smallFanWei + '\'' + ", keFu='" + keFu + '\'' + ", dhKeFu='"
                + dhKeFu + '\'' + ", jpushId='" + jpushId + '\'' + ", sex='"
                + sex + '\'' + ", agentGrade='" + agentGrade + '\''
                + ", postNumber='" + postNumber + '\'' + ", bankType='"
                + bankType + '\'' + ", stage='" + stage + '\'' + ", url='" + url
                + '\'' + ", corpInfo='" + corpInfo + '\'' + ", dbName='"
                + dbName + '\'' + ", checkUser='" + checkUser + '\''
                + ", tlat=" + tlat + ", tlng=" + tlng + ", detail='" + detail
                + '\'' + ", managerType='" + managerType + '\'' + ", p3Code='"
                + p3Code + '\'' + ", parentCode='" + parentCode + '\''
                + ", passTime='" + passTime + '\'' + ", sentYn='" + sentYn
                + '\'' + ", yuYn='" + yuYn + '\'' + ", p2Code='" + p2Code
                + '\'' + ", p1Code='" + p1Code + '\'' + ", shopName='"
                + shopName + '\'' + ", province='" + province + '\''
                + ", city='" + city + '\'' + ", telephone='" + telephone + '\''
                + ", freight=" + freight + ", lowestPrice='" + lowestPrice
                + '\'' + ", lat=" + lat + ", lng=" + lng + ", userId='"
                + userId + '\'' + ", userName='" + userName + '\''
                + ", scope='" + scope + '\'' + ", contactPersion='"
                + contactPersion + '\'' + ", contactPhone='" + contactPhone
                + '\'' + ", approvalStatus='" + approvalStatus + '\''
                + ", icbcAccountNumber='" + icbcAccountNumber + '\''
                + ", businessTime='" + businessTime + '\'' + ", deliverType='"
                + deliverType + '\'' + ", businessHourTypes='"
                + businessHourTypes + '\'' + ", goodsList='" + goodsList + '\''
                + ", bPopulor='" + bPopulor + '\'' + ", announcement='"
                + announcement + '\'' + ", legalPerson='" + legalPerson + '\''
                + ", dealGroupId=" + dealGroupId + ", dealName='" + dealName
                + '\'' + ", loc=" + loc + '}';
    }

    /**
     * Being the only constructor, it stops Java from supplying a no-argument one, so every
     * instance needs all 85 values up front. Arguments are positional and many neighbours share
     * the String type, so swapping, say, mobile and company compiles and stores each value in the
     * other's field.
     */
    public ShopInfo(String seq, String systemCode, String teamId,
                    String departId, String mobile, String company, String pwd,
                    String loginCount, String lastIp, String registTime,
                    String lastLoginTime, String checkEmail, String bankNumber,
                    String qqNumber, String userType, String adressCode,
                    String adressDetail, String provice, String area,
                    String street, String community, String contact,
                    String serverFanWei, String serverTime, String zhiZhaoNo,
                    String shenFengNo, String passstateYn, String mark,
                    String weiXinNumber, String rmMobile, String keyword,
                    String comeFrom, String shopType, String experience,
                    String agentYN, String agentArea, String smallFanWei,
                    String keFu, String dhKeFu, String jpushId, String sex,
                    String agentGrade, String postNumber, String bankType,
                    String stage, String url, String corpInfo, String dbName,
                    String checkUser, double tlat, double tlng, String detail,
                    String managerType, String p3Code, String parentCode,
                    String passTime, String sentYn, String yuYn, String p2Code,
                    String p1Code, String shopName, String province,
                    String city, String telephone, double freight,
                    String lowestPrice, double lat, double lng, String userId,
                    String userName, String scope, String contactPersion,
                    String contactPhone, String approvalStatus,
                    String icbcAccountNumber, String businessTime,
                    String deliverType, String businessHourTypes,
                    String goodsList, String bPopulor, String announcement,
                    String legalPerson, int dealGroupId, String dealName,
                    Loc loc) {
        // Each parameter goes to the field of the same name, in parameter order. Adding a field
        // means updating this block, the parameter list and toString together, since none is
        // derived from another.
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
        this.provice = provice;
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
        // tlat and tlng are copied from their own arguments and are not computed from lat, lng or
        // loc.
        this.tlat = tlat;
        this.tlng = tlng;
        this.detail = detail;
        this.managerType = managerType;
        this.p3Code = p3Code;
        this.parentCode = parentCode;
        this.passTime = passTime;
        this.sentYn = sentYn;
        this.yuYn = yuYn;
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
        // The caller's Loc reference is stored as is, so this instance and the caller share one
        // object rather than a copy.
        this.loc = loc;
    }

    public String getShopHeadImgPath() {
        return shopHeadImgPath;
    }

    public void setShopHeadImgPath(String shopHeadImgPath) {
        this.shopHeadImgPath = shopHeadImgPath;
    }

    public String getLicenseImgPath() {
        return licenseImgPath;
    }

    public void setLicenseImgPath(String licenseImgPath) {
        this.licenseImgPath = licenseImgPath;
    }

    public String getOtherImgPath() {
        return otherImgPath;
    }

    public void setOtherImgPath(String otherImgPath) {
        this.otherImgPath = otherImgPath;
    }

    public String getIdentityImgPath() {
        return identityImgPath;
    }

    public void setIdentityImgPath(String identityImgPath) {
        this.identityImgPath = identityImgPath;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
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

    /**
     * Returns the stored text unchanged, and any comparison against user input is left to the
     * caller.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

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

    /**
     * Reads provice only. getProvince further down reads a different field, so the two getters can
     * return different values for one shop.
     */
    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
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

    /**
     * Stores the text unchanged, with no format or length check applied.
     */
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
     * Returns whatever was passed to the constructor or setTlat, and it never falls back to lat.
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

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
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

    /**
     * Reads province, not provice, so an instance built with only provice filled returns null
     * here.
     */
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
     * Being a double, sums of freight carry binary rounding, e.g. 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so totals built from it need rounding before they are shown.
     */
    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    /**
     * Accepts any text, including null or non-numeric strings, and no parsing happens at this
     * point.
     */
    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Changes only lat, while tlat and loc keep their previous values.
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

    /**
     * Returns the raw comma-joined codes as stored, and splitting on commas is left to the caller.
     */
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
     * The lowercase b after get follows JavaBeans naming for a property called bPopulor. Renaming
     * this to getBPopulor would make bean tools see a property named BPopulor instead, since a
     * name starting with two capitals keeps its case.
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

    public int getDealGroupId() {
        return dealGroupId;
    }

    /**
     * Stores any int, including zero or negative values, and no range is checked.
     */
    public void setDealGroupId(int dealGroupId) {
        this.dealGroupId = dealGroupId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public Loc getLoc() {
        return loc;
    }

    /**
     * Replaces the reference only, and toString shows the new object's own text at its next call.
     */
    public void setLoc(Loc loc) {
        this.loc = loc;
    }
}
