/*
 * Carries one collected store as plain fields with getters and setters. It is Serializable, so it
 * can be passed on through Java serialization, and none of its values are parsed or checked here.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * A collected store: distance in metres, serivcepoint its rating, dtime its delivery time.
 */
public class CateUserCollectionshopsInfoBean implements Serializable {
    private String store_id;
    private String store_name;
    private String img;
    /**
     * distance and serivcepoint are primitives, so a missing value reads as 0.0 rather than null;
     * a store at distance 0.0 cannot be told apart from one whose distance was never set.
     */
    private double distance;
    private double serivcepoint;
    private String dtime;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getSerivcepoint() {
        return serivcepoint;
    }

    public void setSerivcepoint(double serivcepoint) {
        this.serivcepoint = serivcepoint;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
}
