package com.solrorel.shq.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Store id of a shop record (the object id of the quick-purchase service: counter, machine,
 * creation time).
 */
public class HomeListIdBean implements Serializable {

    private int inc;
    private int machine;
    private int timeSecond;
    private int timestamp;
    private long time;
    private long date;
    @SerializedName("new")
    private boolean newX;

    @Override
    public String toString() {
        return "HomeListIdBean{inc=" + inc + ", machine=" + machine + ", timestamp=" + timestamp + '}';
    }
}
