/*
 * Serializable voucher form data behind getter and setter pairs: ten String fields that start as
 * "" and two long use dates that start at 0. toString writes all twelve fields as name='value'
 * pairs inside braces, quoting each value. Nothing checks values or how fields relate, so any
 * combination can be stored.
 */
package com.solrorel.shq.baiye.bean;

import java.io.Serializable;

public class NewVoucherBean implements Serializable {

    /**
     * Because the strings start empty, getters and toString give "" rather than null until a
     * setter stores null.
     */
    private String merid = "";
    private String type = "";
    private String discount = "";
    private String preferential = "";
    private String privilege = "";
    private String enoughAmount = "";
    private String verticalReduction = "";
    private String fixedPrice = "";
    private String fixedPriceDetails = "";
    /**
     * Use start and end are longs that stay 0 until their setters run.
     */
    private long useStartDate = 0;
    private long useEndDate = 0;
    private String remarks = "";

    @Override
    public String toString() {
        // Even the two longs are quoted, so an unset start prints as useStartDate='0'.
        return "{" +
                "merid='" + merid + '\'' +
                ", type='" + type + '\'' +
                ", discount='" + discount + '\'' +
                ", preferential='" + preferential + '\'' +
                ", privilege='" + privilege + '\'' +
                ", enoughAmount='" + enoughAmount + '\'' +
                ", verticalReduction='" + verticalReduction + '\'' +
                ", fixedPrice='" + fixedPrice + '\'' +
                ", fixedPriceDetails='" + fixedPriceDetails + '\'' +
                ", useStartDate='" + useStartDate + '\'' +
                ", useEndDate='" + useEndDate + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }

    public String getMerid() {
        return merid;
    }

    /**
     * Like every setter here, this stores the value as given, so null replaces the "" default and
     * prints as 'null'.
     */
    public void setMerid(String merid) {
        this.merid = merid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getEnoughAmount() {
        return enoughAmount;
    }

    public void setEnoughAmount(String enoughAmount) {
        this.enoughAmount = enoughAmount;
    }

    public String getVerticalReduction() {
        return verticalReduction;
    }

    public void setVerticalReduction(String verticalReduction) {
        this.verticalReduction = verticalReduction;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public String getFixedPriceDetails() {
        return fixedPriceDetails;
    }

    public void setFixedPriceDetails(String fixedPriceDetails) {
        this.fixedPriceDetails = fixedPriceDetails;
    }

    public long getUseStartDate() {
        return useStartDate;
    }

    /**
     * No check ties start to end, so either date can be set in any order or to any value.
     */
    public void setUseStartDate(long useStartDate) {
        this.useStartDate = useStartDate;
    }

    public long getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(long useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
