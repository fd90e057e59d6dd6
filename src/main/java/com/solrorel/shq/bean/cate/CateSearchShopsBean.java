/*
 * Describes one shop in search results together with the goods matched in it. Its public fields
 * can be read directly or through accessors. arriveTime has two accessor pairs,
 * getArriveTime/setArriveTime and getDelivery/setDelivery, and both pairs use the same field.
 * toString lists every field, including the goods list through each element's own toString.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

public class CateSearchShopsBean{
    public String arriveTime;//送达时间

    public String Img;//图片网址
    public double distance;//距离
    public double lng;
    /**
     * A double with no range check; starts at 0.0.
     */
    public double servicepoint;
    public String storeName;//店铺名称
    public String storeId;//店铺ID
    /**
     * Kept as text, not as a number.
     */
    public String monthlySales;//月售

    public double lat;
    public String eventContext;
    /**
     * Starts false. Its getter shares the name isAllFoodShow with the field, which Java allows
     * because methods and fields are looked up separately.
     */
    public boolean isAllFoodShow;
    /**
     * Null until set. The getter returns, and the setter stores, this same list reference.
     */
    public List<CateSearchGoodsBean> goodsinfo;//商品信息集合

    public boolean isAllFoodShow() {
        return isAllFoodShow;
    }

    public void setAllFoodShow(boolean allFoodShow) {
        isAllFoodShow = allFoodShow;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getServicepoint() {
        return servicepoint;
    }

    public void setServicepoint(double servicepoint) {
        this.servicepoint = servicepoint;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getEventContext() {
        return eventContext;
    }

    public void setEventContext(String eventContext) {
        this.eventContext = eventContext;
    }

    public List<CateSearchGoodsBean> getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(List<CateSearchGoodsBean> goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    /**
     * Returns the same arriveTime field as getArriveTime.
     */
    public String getDelivery() {
        return arriveTime;
    }

    /**
     * Writes arriveTime, so it replaces any value set through setArriveTime.
     */
    public void setDelivery(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * A null goodsinfo or String field prints as null through string concatenation.
     */
    @Override
    public String toString() {
        return "CateSearchShopsBean{" +
                "arriveTime='" + arriveTime + '\'' +
                ", Img='" + Img + '\'' +
                ", distance=" + distance +
                ", lng=" + lng +
                ", servicepoint=" + servicepoint +
                ", storeName='" + storeName + '\'' +
                ", storeId='" + storeId + '\'' +
                ", monthlySales='" + monthlySales + '\'' +
                ", lat=" + lat +
                ", eventContext='" + eventContext + '\'' +
                ", isAllFoodShow=" + isAllFoodShow +
                ", goodsinfo=" + goodsinfo +
                '}';
    }
}
