/*
 * Each instance is both a store entry and, through Root, a reply whose data list holds more
 * instances of the same class. The list-level code, msg and data therefore sit beside the store
 * fields on one type. The store fields are stored and returned unchanged, with no checks or
 * conversions. GoodsInfoBean is a separate nested holder for a picture and a net price.
 */
package com.solrorel.shq.bean.cate;

/**
 * A catering store near the user, and the answer of /services/AppStore/accessoryShop/ (a page of them).
 * arriveTime "0" means pick-up only; distance is in metres; servicepoint 0 means not rated yet.
 */
public class CateHomeNearbyDataBean extends Root<CateHomeNearbyDataBean> {
    private String storeID;
    private String storeName;
    private String SEQ;
    private String img;
    private double lat;
    private double lng;
    /**
     * distance is a double returned as stored, so a value of 1500.0 stays 1500.0 here; any change
     * of unit for display happens outside this class.
     */
    private double distance;
    /**
     * servicepoint is a float that reads as 0.0f when never set, so an unrated store and one whose
     * field was absent read the same.
     */
    private float servicepoint;
    private String orderNum;
    private String arriveTime;

    /**
     * GoodsInfoBean implements Serializable itself because a nested static class does not inherit
     * that from Root.
     */
    public static class GoodsInfoBean implements java.io.Serializable {
        private String imgUrl;
        private double goodNetPrice;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getGoodNetPrice() {
            return goodNetPrice;
        }

        public void setGoodNetPrice(double goodNetPrice) {
            this.goodNetPrice = goodNetPrice;
        }
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public float getServicepoint() {
        return servicepoint;
    }

    public void setServicepoint(float servicepoint) {
        this.servicepoint = servicepoint;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }
}
