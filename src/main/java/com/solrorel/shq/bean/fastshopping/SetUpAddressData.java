/*
 * Holds one shipping address in thirteen private fields. Each is reached through a setter and
 * getter pair that passes the value straight through, with no checks or conversion. Every field is
 * a String except bDefault, a boolean that reads false until set. Save, Shing and
 * ShippingAddressEntity in this package declare the same thirteen field names as public fields, so
 * values can be copied across by name.
 */
package com.solrorel.shq.bean.fastshopping;

public class SetUpAddressData {
    private String shippingAddressId;//(字符串): 切入收货地址种类id
    private String address;//(字符串): 详细信息 例:超市
    private String userName;//字符串): 用户名称
    private String shippingName;//(字符串): 接收人
    private String shippingSex;//(字符串): 性别先生 or 太太
    private String shippingTelephone;//(String): 电话 手机号
    private boolean bDefault;//（boolean): 是否默认
    private String tipDistrict;//(字符串): 所在区域 例:瑶海区
    private String tipCity;//(字符串): 所在城市 例:合肥市
    private String tipId;//(字符串): 详细地址id
    private String tipName;//(字符串): 详细地址
    /**
     * The coordinates are kept in one String, so callers must split and parse it themselves.
     */
    private String tipLocation;//(字符串): 详细地址经纬度
    private String tipAddress;//(字符串): 详细地址描述

    /**
     * Every setter stores its argument unchanged, null included; nothing here validates ids, names
     * or phone numbers.
     */
    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingSex(String shippingSex) {
        this.shippingSex = shippingSex;
    }

    public String getShippingSex() {
        return shippingSex;
    }

    public void setShippingTelephone(String shippingTelephone) {
        this.shippingTelephone = shippingTelephone;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    /**
     * bDefault is a primitive boolean, so an address never marked explicitly reads as not default,
     * and null cannot be stored.
     */
    public void setBDefault(boolean bDefault) {
        this.bDefault = bDefault;
    }

    public boolean getBDefault() {
        return bDefault;
    }

    public void setTipDistrict(String tipDistrict) {
        this.tipDistrict = tipDistrict;
    }

    public String getTipDistrict() {
        return tipDistrict;
    }

    public void setTipCity(String tipCity) {
        this.tipCity = tipCity;
    }

    public String getTipCity() {
        return tipCity;
    }

    public void setTipId(String tipId) {
        this.tipId = tipId;
    }

    public String getTipId() {
        return tipId;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipLocation(String tipLocation) {
        this.tipLocation = tipLocation;
    }

    public String getTipLocation() {
        return tipLocation;
    }

    public void setTipAddress(String tipAddress) {
        this.tipAddress = tipAddress;
    }

    public String getTipAddress() {
        return tipAddress;
    }

}
