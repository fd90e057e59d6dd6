/*
 * Keeps one shop's record as a flat, mutable set of private fields, each with exactly one public
 * getter and setter and no other logic: login and contact fields, owner and licence details,
 * address text with region names and ids, coordinates, delivery terms, and listing figures such as
 * rating, popularity and sales. Nothing here computes, checks or converts a value; each setter
 * stores its argument and each getter returns it. Only the implicit no-argument constructor
 * exists, so an instance starts empty and is filled one field at a time.
 */
package com.solrorel.shq.bean.fastshopping;

public class CategoryData {

    /**
     * Every field is private and reached only through its accessor pair. Strings start as null and
     * the numeric primitives start at zero. No setter rejects or trims anything.
     */
    private String RMmobile;         //平台推广代理人手机号
    private String _class;           //商铺等级
    private String adressDetail;     //详细地址
    private String announcement;     //公告
    private String area;             //区县所在名称
    private String businessTime;     //营业时间
    private String city;             //市名称
    private String dbname;           //数据库端名
    /**
     * This is a primitive int, so an id that was never set reads as 0, and callers cannot tell
     * that from a real group numbered 0.
     */
    private int dealGroupId;    //分组ID
    private String dealName;         //经营品类
    private String deliverType;      //是否本人配送
    /**
     * Region names (province, city, area) and region ids (district, street) are independent
     * strings, so setting a name never fills in the matching id, and the reverse is also true.
     */
    private String district;         //区县所在id
    /**
     * This is the only boxed number here: it stays null until setFreight runs, whereas every
     * primitive field reads as zero when unset.
     */
    private Double freight;          //运费
    private String keyword;
    /**
     * Both lat and lng default to 0.0, so a shop whose position was never set looks like a real
     * point at 0,0 rather than a missing one.
     */
    private double lat;              //纬度
    private String legalPerson;      //负责人名字
    private String licenseNumber;    //营业执照
    private double lng;              //经度
    /**
     * This is held as an int, so a caller with a fractional amount such as 20.5 must convert it
     * before calling setLowestPrice, and the fraction is lost.
     */
    private int lowestPrice;    //起送价格
    private String managertype;      //管理类别
    private String mobile;
    private String p1Code;
    private String p2Code;
    private String p3Code;
    private String parentCode;
    /**
     * It is stored and returned unchanged; this class fixes no unit or epoch for it.
     */
    private long passtime;
    private String phone;
    private String province;         //省份名称
    private String pwd;              //密码
    private long seq;                //商铺ID
    private String serverTime;       //营业时间
    /**
     * This field and smallfanwei are strings, so any arithmetic on them needs parsing, and that
     * parsing must cope with null or non-numeric text.
     */
    private String serverfanwei;     //配送半径
    private String shenFengNo;       //负责人身份证号码
    private String shopName;         //商铺名字
    private String smallfanwei;      //配送距离
    private String street;           //街道所在ID
    private String telephone;        //电话
    /**
     * tlat and tlng are separate from lat and lng, and no method here relates the two pairs.
     */
    private double tlat;
    private double tlng;
    private String userId;
    private String userName;
    private String zhiZhaoNo;        //执照编号
    /**
     * This value is only stored. No method here computes it from the coordinates, so it holds
     * whatever the last setDistance call passed, or 0.0.
     */
    private double distance;         //距离
    private String imgUrl;     //商店的logo地址
    /**
     * eva, att and shopOrders are ints that start at 0, so an unset rating or count shows as zero.
     */
    private int eva;           //默认评价
    private int att;           //人气

    /**
     * This getter reads a field declared just below these two accessors; Java resolves fields no
     * matter where in the class they are declared.
     */
    public String getShopHeadImgPath() {
        return shopHeadImgPath;
    }

    public void setShopHeadImgPath(String shopHeadImgPath) {
        this.shopHeadImgPath = shopHeadImgPath;
    }

    private String shopHeadImgPath; //头像地址
    private int shopOrders;//销量

    public String getRMmobile() {
        return RMmobile;
    }

    public void setRMmobile(String RMmobile) {
        this.RMmobile = RMmobile;
    }

    /**
     * The field keeps a leading underscore because class on its own is a reserved word in Java and
     * could not name a field.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getAdressDetail() {
        return adressDetail;
    }

    public void setAdressDetail(String adressDetail) {
        this.adressDetail = adressDetail;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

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

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * This returns the boxed field as is, so assigning the result to a double before setFreight
     * has run throws NullPointerException.
     */
    public Double getFreight() {
        return freight;
    }

    /**
     * The primitive argument is autoboxed into the field, so once a charge is stored this setter
     * cannot reset it to null.
     */
    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getManagertype() {
        return managertype;
    }

    public void setManagertype(String managertype) {
        this.managertype = managertype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getP1Code() {
        return p1Code;
    }

    public void setP1Code(String p1Code) {
        this.p1Code = p1Code;
    }

    public String getP2Code() {
        return p2Code;
    }

    public void setP2Code(String p2Code) {
        this.p2Code = p2Code;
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

    public long getPasstime() {
        return passtime;
    }

    public void setPasstime(long passtime) {
        this.passtime = passtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public long getSeq() {
        return seq;
    }

    /**
     * Because seq is a long, ids beyond the int range are held without loss.
     */
    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerfanwei() {
        return serverfanwei;
    }

    public void setServerfanwei(String serverfanwei) {
        this.serverfanwei = serverfanwei;
    }

    public String getShenFengNo() {
        return shenFengNo;
    }

    public void setShenFengNo(String shenFengNo) {
        this.shenFengNo = shenFengNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSmallfanwei() {
        return smallfanwei;
    }

    public void setSmallfanwei(String smallfanwei) {
        this.smallfanwei = smallfanwei;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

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

    public String getZhiZhaoNo() {
        return zhiZhaoNo;
    }

    public void setZhiZhaoNo(String zhiZhaoNo) {
        this.zhiZhaoNo = zhiZhaoNo;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getEva() {
        return eva;
    }

    public void setEva(int eva) {
        this.eva = eva;
    }

    public int getAtt() {
        return att;
    }

    public void setAtt(int att) {
        this.att = att;
    }

    public int getShopOrders() {
        return shopOrders;
    }

    public void setShopOrders(int shopOrders) {
        this.shopOrders = shopOrders;
    }
}
