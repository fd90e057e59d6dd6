/*
 * Pairs one Baidu map suggestion with the address parts found for its point, in a plain mutable
 * holder: each of the five fields has its own getter and setter and stays null until set. Nothing
 * here ties the suggestion to the address strings, so whoever fills the object has to keep them
 * consistent.
 */
package com.solrorel.shq.bean.map;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * One place suggestion with the address, city, province and district found for its point.
 */
public class LocationLocationInfo {
    /**
     * Holds the SDK's suggestion object by reference: the setter stores the argument itself, so
     * later changes to that object show through the getter.
     */
    private SuggestionResult.SuggestionInfo suggestionInfo;
    private String addr;
    private String city;
    private String province;
    private String district;

    public SuggestionResult.SuggestionInfo getSuggestionInfo() {
        return suggestionInfo;
    }

    public void setSuggestionInfo(SuggestionResult.SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
