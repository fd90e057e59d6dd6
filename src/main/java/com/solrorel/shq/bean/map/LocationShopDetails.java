/*
 * Holds one location's details as mutable fields: a distance, coordinates, a service-center flag
 * and text attributes. Each field is read and written through its own plain getter and setter. No
 * method validates, converts or derives anything, so a value comes back exactly as it was set and
 * calls may come in any order. Unset strings stay null, unset numbers stay zero and the flag stays
 * false.
 */
package com.solrorel.shq.bean.map;

public class LocationShopDetails {

    /**
     * The field keeps the is prefix, but the accessors isServiceCenter and setServiceCenter expose
     * a bean property named serviceCenter. A mapper that reads fields therefore sees the key
     * isServiceCenter, while one that reads accessors sees serviceCenter.
     */
    private boolean isServiceCenter;

    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real distance of zero. The
     * same holds for lat and lng below.
     */
    private double distance;
    private String smallfanwei;
    private String keyword;
    private String dbname;
    private String serverfanwei;
    private String adressdetail;
    /**
     * This is a String here, while AgentInfoBean and ApplicationInformationBean keep the same
     * value as an int, so numeric ordering needs parsing first.
     */
    private String SEQ;
    private double lng;
    private String shopname;
    private String URL;
    private double lat;
    private String mobile;
    private String code;
    private String finish;
    private String company;
    private String ShopURL;

    public boolean isServiceCenter() {
        return isServiceCenter;
    }

    public void setServiceCenter(boolean serviceCenter) {
        isServiceCenter = serviceCenter;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSmallfanwei() {
        return smallfanwei;
    }

    public void setSmallfanwei(String smallfanwei) {
        this.smallfanwei = smallfanwei;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getServerfanwei() {
        return serverfanwei;
    }

    public void setServerfanwei(String serverfanwei) {
        this.serverfanwei = serverfanwei;
    }

    public String getAdressdetail() {
        return adressdetail;
    }

    public void setAdressdetail(String adressdetail) {
        this.adressdetail = adressdetail;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getShopURL() {
        return ShopURL;
    }

    /**
     * Assigns without this because the parameter shopURL differs in case from the field ShopURL.
     * Renaming the parameter to ShopURL would make the line assign the parameter to itself and
     * leave the field unchanged.
     */
    public void setShopURL(String shopURL) {
        ShopURL = shopURL;
    }

}
