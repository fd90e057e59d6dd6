package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * What a category button of the catering home searches for: its title, type and the user's position.
 */
public class CateHomeSearchType implements Serializable {
    private String title;
    private int type;
    private double lat;
    private double lng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
