/*
 * Stores one location as plain fields, each with a getter and a setter: coordinates, an accuracy
 * radius, a location type, a time string, address parts from country to street number, a
 * description and building details. It holds no logic, and each setter overwrites its field
 * without checks, so null or out-of-range values pass straight through.
 */
package com.solrorel.shq.bean.map;

/**
 * The current (or chosen) location, kept in preferences and read through LocationDataUtil.
 */
public class LocationData {
    private String name;
    /**
     * time is text, not a timestamp, so comparing two locations by time needs parsing first.
     */
    private String time;
    /**
     * locType is a raw int, and this class does not interpret its values.
     */
    private int locType;
    /**
     * latitude and longitude read 0.0 until set, and 0.0 is a valid point, so an unset location
     * looks like a real one.
     */
    private double latitude;
    private double longitude;
    /**
     * radius is a float, unlike the double coordinates, so it is widened when mixed with them.
     */
    private float radius;
    private String addrStr;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    /**
     * cityCode is a String, so leading zeros and letters are kept as given.
     */
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String locationDescribe;
    /**
     * buildingID, buildingName and floor stay null unless they are set.
     */
    private String buildingID;
    private String buildingName;
    private String floor;

    public String getName() {
        return name;
    }

    /**
     * name is separate from addrStr, so setting one leaves the other unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
