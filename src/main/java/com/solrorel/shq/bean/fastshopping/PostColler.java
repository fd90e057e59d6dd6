package com.solrorel.shq.bean.fastshopping;

/**
 * Request body of attention/getAttentionByMobile: whose followed shops, seen from which point.
 */
public class PostColler {
    private String userName;
    private String lat;
    private String lng;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
