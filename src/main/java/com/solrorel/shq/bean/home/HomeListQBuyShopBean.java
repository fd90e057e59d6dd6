/*
 * Carries one shop entry for a home-page list with much the same fields as HomeListBeLineShopBean:
 * shop, address, region-code, coordinate, image, offer and counter fields, plus a nested id, a
 * nested location and a list of HomeListQBuyGoodsBean goods. Unlike that class, every field here
 * has a getter and setter. It also adds userName, keeps passTime as a String instead of a long,
 * names the id field id, and declares no toString. No method computes or validates a value, so
 * each field holds what was last set or its Java default.
 */
package com.solrorel.shq.bean.home;

import com.solrorel.shq.bean.HomeListIdBean;
import com.solrorel.shq.bean.HomeListLocBean;
import com.solrorel.shq.bean.Root;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists; instances are filled one setter at a time, in
 * no required order.
 */
public class HomeListQBuyShopBean extends Root<HomeListQBuyShopBean> {
    /**
     * The underscore carries into get_class and set_class, so the property is _class.
     */
    private String _class;
    /**
     * adressCode, p1Code, p2Code, p3Code and parentCode are plain strings; no method here checks
     * their format or how they relate to one another.
     */
    private String adressCode;
    private String adressDetail;
    private String area;
    private String city;
    private String dbName;
    private int dealGroupId;
    private String dealName;
    private String identityImgPath;
    private String keyword;
    /**
     * lat and lng form one coordinate pair and tlat and tlng another; no method relates them to
     * each other, to loc or to distance.
     */
    private double lat;
    private String licenseImgPath;
    private double lng;
    private String managerType;
    private String mobile;
    private String otherImgPath;
    private String p1Code;
    private String p2Code;
    private String p3Code;
    private String parentCode;
    /**
     * Held as a String here, while HomeListBeLineShopBean declares passTime as a long, so copying
     * between the two needs an explicit conversion.
     */
    private String passTime;
    private String province;
    private String rmMobile;
    /**
     * seq, dealGroupId, eva, att and shopOrders are ints that default to 0, so 0 cannot be told
     * apart from a value that was never set.
     */
    private int seq;
    /**
     * serverFanWei and smallFanWei are stored as given and are never parsed or compared in this
     * class.
     */
    private String serverFanWei;
    /**
     * Kept as text; no method parses it into a time.
     */
    private String serverTime;
    private String shopHeadImgPath;
    private String shopName;
    private String smallFanWei;
    private String street;
    private double tlat;
    private double tlng;
    private String userId;
    /**
     * Stored as set and not derived from either coordinate pair here; this class fixes no unit for
     * it.
     */
    private double distance;
    /**
     * imgUrl is a single string kept alongside the separate shopHeadImgPath, identityImgPath,
     * licenseImgPath and otherImgPath; no method chooses between them.
     */
    private String imgUrl;
    private int eva;

    /**
     * Has no counterpart field in HomeListBeLineShopBean, so a field-by-field copy into that class
     * has nowhere to put it.
     */
    private String userName;
    private String offerName;//优惠信息
    private String discountName;//减
    private String deliverType;//送货优惠
    private String announcement;//公告

    private int att;
    private int shopOrders;

    /**
     * Named id here, while HomeListBeLineShopBean uses _id; both classes expose it through getId
     * and setId.
     */
    private HomeListIdBean id;
    private HomeListLocBean loc;
    /**
     * Null until setListGoods runs; the setter keeps the caller's list object, not a copy, so
     * later changes to that list show through getListGoods.
     */
    private List<HomeListQBuyGoodsBean> listGoods;

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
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

    public String getIdentityImgPath() {
        return identityImgPath;
    }

    public void setIdentityImgPath(String identityImgPath) {
        this.identityImgPath = identityImgPath;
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

    public String getLicenseImgPath() {
        return licenseImgPath;
    }

    public void setLicenseImgPath(String licenseImgPath) {
        this.licenseImgPath = licenseImgPath;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getManagerType() {
        return managerType;
    }

    public void setManagerType(String managerType) {
        this.managerType = managerType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtherImgPath() {
        return otherImgPath;
    }

    public void setOtherImgPath(String otherImgPath) {
        this.otherImgPath = otherImgPath;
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

    public String getPassTime() {
        return passTime;
    }

    /**
     * Takes only the String form; there is no overload that accepts a long.
     */
    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRmMobile() {
        return rmMobile;
    }

    public void setRmMobile(String rmMobile) {
        this.rmMobile = rmMobile;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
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

    public String getShopHeadImgPath() {
        return shopHeadImgPath;
    }

    public void setShopHeadImgPath(String shopHeadImgPath) {
        this.shopHeadImgPath = shopHeadImgPath;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSmallFanWei() {
        return smallFanWei;
    }

    public void setSmallFanWei(String smallFanWei) {
        this.smallFanWei = smallFanWei;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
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

    public HomeListIdBean getId() {
        return id;
    }

    public void setId(HomeListIdBean id) {
        this.id = id;
    }

    public HomeListLocBean getLoc() {
        return loc;
    }

    public void setLoc(HomeListLocBean loc) {
        this.loc = loc;
    }

    public List<HomeListQBuyGoodsBean> getListGoods() {
        return listGoods;
    }

    public void setListGoods(List<HomeListQBuyGoodsBean> listGoods) {
        this.listGoods = listGoods;
    }
}
