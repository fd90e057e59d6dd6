/*
 * Collects the input for placing an order again: an initiating party and a charge party, each with
 * an address, a name, a mobile number and a longitude/latitude pair, plus an integer weight and
 * remarks. The methods only store and return values, and toString lists all twelve fields in
 * declaration order.
 */
package com.solrorel.shq.bean.runningerrands;

public class REReorder {
    private String initiateAddress;
    private String initiateName;
    /**
     * Mobile numbers are Strings, so leading zeros and a leading plus sign are kept.
     */
    private String initiateMobile;
    /**
     * Coordinates are separate doubles that default to 0.0, so an unset pair reads as 0,0 rather
     * than as missing.
     */
    private double initiateLng;
    private double initiateLat;
    private String chargeAddress;
    private String chargeName;
    private String chargeMobile;
    private double chargeLng;
    private double chargeLat;
    /**
     * An int, so a decimal weight cast into it loses its fraction: 3.7 becomes 3.
     */
    private int weight;
    private String remarks;

    public String getInitiateAddress() {
        return initiateAddress;
    }

    public void setInitiateAddress(String initiateAddress) {
        this.initiateAddress = initiateAddress;
    }

    public String getInitiateName() {
        return initiateName;
    }

    public void setInitiateName(String initiateName) {
        this.initiateName = initiateName;
    }

    public String getInitiateMobile() {
        return initiateMobile;
    }

    public void setInitiateMobile(String initiateMobile) {
        this.initiateMobile = initiateMobile;
    }

    public double getInitiateLng() {
        return initiateLng;
    }

    public void setInitiateLng(double initiateLng) {
        this.initiateLng = initiateLng;
    }

    public double getInitiateLat() {
        return initiateLat;
    }

    public void setInitiateLat(double initiateLat) {
        this.initiateLat = initiateLat;
    }

    public String getChargeAddress() {
        return chargeAddress;
    }

    public void setChargeAddress(String chargeAddress) {
        this.chargeAddress = chargeAddress;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getChargeMobile() {
        return chargeMobile;
    }

    public void setChargeMobile(String chargeMobile) {
        this.chargeMobile = chargeMobile;
    }

    public double getChargeLng() {
        return chargeLng;
    }

    public void setChargeLng(double chargeLng) {
        this.chargeLng = chargeLng;
    }

    public double getChargeLat() {
        return chargeLat;
    }

    public void setChargeLat(double chargeLat) {
        this.chargeLat = chargeLat;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Doubles print in Java's decimal form, so a longitude of 116 shows as 116.0. Null Strings
        // show as 'null' inside their quotes.
        return "REReorder{" +
                "initiateAddress='" + initiateAddress + '\'' +
                ", initiateName='" + initiateName + '\'' +
                ", initiateMobile='" + initiateMobile + '\'' +
                ", initiateLng=" + initiateLng +
                ", initiateLat=" + initiateLat +
                ", chargeAddress='" + chargeAddress + '\'' +
                ", chargeName='" + chargeName + '\'' +
                ", chargeMobile='" + chargeMobile + '\'' +
                ", chargeLng=" + chargeLng +
                ", chargeLat=" + chargeLat +
                ", weight=" + weight +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
