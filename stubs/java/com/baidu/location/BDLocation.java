// Stand-in for the Baidu location SDK's BDLocation: one location fix with its address and nearby places.
package com.baidu.location;

import java.util.List;

/**
 * Unlike the SDK's class, which has a public constructor and setters, this one is filled only by
 * this package's LocationClient; a fix of an error type keeps latitude and longitude at
 * Double.MIN_VALUE, the SDK's no-position value.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    String time;
    Address address;
    String locationDescribe;
    List<Poi> poiList;
    float speed;
    int satelliteNumber;
    double altitude;
    float direction = -1;

    BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public String getTime() {
        return time;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public String getCountry() {
        return address == null ? null : address.country;
    }

    public String getCountryCode() {
        return address == null ? null : address.countryCode;
    }

    public String getProvince() {
        return address == null ? null : address.province;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getCityCode() {
        return address == null ? null : address.cityCode;
    }

    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public String getStreet() {
        return address == null ? null : address.street;
    }

    public String getStreetNumber() {
        return address == null ? null : address.streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** Indoor positioning is not available: no building or floor. */
    public String getBuildingID() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }

    public String getFloor() {
        return null;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    /** Speed in km/h (GPS fixes only). */
    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    /** The mobile operator is unknown. */
    public String getOperators() {
        return null;
    }
}
