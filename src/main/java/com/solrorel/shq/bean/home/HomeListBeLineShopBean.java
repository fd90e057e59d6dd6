/*
 * Carries one shop entry for a home-page list, pairing customer details (phone, address, area,
 * street, service-range expression, latest coordinates) with shop details (name, region, phone,
 * coordinates, image paths, deal, distance and counts), plus a nested id, a nested location and a
 * list of HomeListBeLineGoodsBean goods. It extends Root with itself as the type argument. Values
 * only go in through setters and come out through getters or toString. No method computes, checks
 * or links any field, so each field holds what was last set or its Java default of null, 0 or 0.0.
 */
package com.solrorel.shq.bean.home;

import com.solrorel.shq.bean.HomeListIdBean;
import com.solrorel.shq.bean.HomeListLocBean;
import com.solrorel.shq.bean.Root;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled one
 * setter at a time; no method here requires any order for those calls.
 */
public class HomeListBeLineShopBean extends Root<HomeListBeLineShopBean> {
    /**
     * The leading underscore carries into the accessor names get_class and set_class, so the bean
     * property is called _class, not class.
     */
    private String _class;
    private int seq;
    private String mobile;//客户手机号码
    private String adressDetail;//详细地址
    private String area;//客户所在区域
    private String street;//客户所在街道
    private String serverFanWei;//服务范围约束表达式
    private String rmMobile;
    private String keyword;

    private double tlat;//客户的最新地理位置纬度
    private double tlng;//客户最新地理位置经度


    private String shopName;
    private String province;
    private String city;
    private String telephone;
    /**
     * A second latitude and longitude pair, held apart from tlat and tlng; nothing in this class
     * relates the two pairs or converts one into the other.
     */
    private double lat;
    private double lng;
    private int dealGroupId;
    private String dealName;
    private String shopHeadImgPath;
    private String identityImgPath;
    private String otherImgPath;
    private String licenseImgPath;

    /**
     * Stored exactly as set; it is not worked out from either coordinate pair here, and this class
     * fixes no unit for it.
     */
    private double distance;
    private String imgUrl;
    /**
     * eva, att and shopOrders are plain ints that default to 0, so a value of 0 cannot be told
     * apart from one that was never set.
     */
    private int eva;
    private int att;
    private int shopOrders;

    private String adressCode;
    private String announcement;
    private String dbName;
    private String deliverType;
    private String discountName;
    private int freight;
    private int goodsCount;
    private long importTime;
    private int limitAmount;
    private String managerType;
    private String offerName;
    private String p1Code;
    private String p2Code;
    private String p3Code;
    private String parentCode;
    private long passTime;
    private String qrCodeImgPath;
    private String serverTime;
    private String smallFanWei;
    private String userId;

    /**
     * The field keeps its underscore, but the accessors are getId and setId and toString prints it
     * under the label id, so callers see the property as id.
     */
    private HomeListIdBean _id;
    /**
     * Nothing in this class keeps loc in step with the lat/lng or tlat/tlng doubles; each one is
     * set on its own.
     */
    private HomeListLocBean loc;
    /**
     * Null until setListGoods runs; the setter keeps the caller's list object itself rather than a
     * copy, so later changes to that list show through getListGoods and in toString.
     */
    private List<HomeListBeLineGoodsBean> listGoods;

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getServerFanWei() {
        return serverFanWei;
    }

    public void setServerFanWei(String serverFanWei) {
        this.serverFanWei = serverFanWei;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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

    public String getLicenseImgPath() {
        return licenseImgPath;
    }

    public void setLicenseImgPath(String licenseImgPath) {
        this.licenseImgPath = licenseImgPath;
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

    public HomeListIdBean getId() {
        return _id;
    }

    public void setId(HomeListIdBean id) {
        this._id = id;
    }

    public HomeListLocBean getLoc() {
        return loc;
    }

    public void setLoc(HomeListLocBean loc) {
        this.loc = loc;
    }

    public List<HomeListBeLineGoodsBean> getListGoods() {
        return listGoods;
    }

    public void setListGoods(List<HomeListBeLineGoodsBean> listGoods) {
        this.listGoods = listGoods;
    }

    /**
     * Builds a one-line text of every field that has a getter and setter. String values go inside
     * single quotes and numbers do not, so with seq set to 3 and shopName never set, the text
     * holds seq=3 and shopName='null'.
     */
    @Override
    public String toString() {
        // String concatenation turns null values into the text null and calls toString on _id, loc
        // and the goods list, so those parts of the output come from those classes.
        return "HomeListBeLineShopBean{" +
                "_class='" + _class + '\'' +
                ", seq=" + seq +
                ", mobile='" + mobile + '\'' +
                ", adressDetail='" + adressDetail + '\'' +
                ", area='" + area + '\'' +
                ", street='" + street + '\'' +
                ", serverFanWei='" + serverFanWei + '\'' +
                ", rmMobile='" + rmMobile + '\'' +
                ", keyword='" + keyword + '\'' +
                ", tlat=" + tlat +
                ", tlng=" + tlng +
                ", shopName='" + shopName + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", telephone='" + telephone + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", dealGroupId=" + dealGroupId +
                ", dealName='" + dealName + '\'' +
                ", shopHeadImgPath='" + shopHeadImgPath + '\'' +
                ", identityImgPath='" + identityImgPath + '\'' +
                ", otherImgPath='" + otherImgPath + '\'' +
                ", licenseImgPath='" + licenseImgPath + '\'' +
                ", distance=" + distance +
                ", imgUrl='" + imgUrl + '\'' +
                ", eva=" + eva +
                ", att=" + att +
                ", shopOrders=" + shopOrders +
                ", id=" + _id +
                ", loc=" + loc +
                ", listGoods=" + listGoods +
                '}';
    }
}
