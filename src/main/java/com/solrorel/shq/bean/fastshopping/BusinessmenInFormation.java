/*
 * Holds shop figures, a ShopInfo, a CustomTypes list and activity text as mutable fields. Three
 * constructors each fill a different subset of them, and nothing here computes or checks any
 * value.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class BusinessmenInFormation {

    private int shopOrders;//月销量
    private int att;//关注量
    private ShopInfo shopInfo;
    private int service;//商家评价
    private List<CustomTypes> customTypes;
    private String activityInfo;//商家活动信息

    /**
     * Sets every field except activityInfo, which only setActivityInfo fills.
     */
    public BusinessmenInFormation(int shopOrders, int att, ShopInfo shopInfo, int service, List<CustomTypes> customTypes) {
        this.shopOrders = shopOrders;
        this.att = att;
        this.shopInfo = shopInfo;
        this.service = service;
        this.customTypes = customTypes;
    }

    /**
     * Prints five fields and leaves out activityInfo, so two objects that differ only in activity
     * text print the same.
     */
    @Override
    public String toString() {
        return "BusinessmenInFormation{" +
                "shopOrders=" + shopOrders +
                ", att=" + att +
                ", shopInfo=" + shopInfo +
                ", service=" + service +
                ", customTypes=" + customTypes +
                '}';
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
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

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public List<CustomTypes> getCustomTypes() {
        return customTypes;
    }

    public void setCustomTypes(List<CustomTypes> customTypes) {
        this.customTypes = customTypes;
    }

    /**
     * Leaves att at 0 and activityInfo null, so a 0 from getAtt may mean the value was never
     * given.
     */
    public BusinessmenInFormation(int shopOrders, ShopInfo shopInfo, int service, List<CustomTypes> customTypes) {
        this.shopOrders = shopOrders;
        this.shopInfo = shopInfo;
        this.service = service;
        this.customTypes = customTypes;
    }

    /**
     * All-default form: counts are 0 and references are null.
     */
    public BusinessmenInFormation() {
    }
}
