/*
 * Each store entry doubles as a reply: through Root it carries a code, a msg and a data list of
 * the same type, so one class describes both the reply and its items. All fields are plain values
 * returned exactly as stored.
 */
package com.solrorel.shq.bean.cate;

/**
 * A catering store of a category list, and the answer holding a list of them.
 */
public class CateHomelistShopsBean extends Root<CateHomelistShopsBean> {
    private String store_id;
    private String store_name;
    private String img;
    private String store_address;
    private String store_tel;
    /**
     * store_starttime is kept as text and never parsed here, so any opening-time format passes
     * through unchanged.
     */
    private String store_starttime;
    private String store_mark;
    /**
     * overallScore is a double that reads as 0.0 when unset; it is the only numeric field besides
     * the inherited code.
     */
    private double overallScore;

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

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public String getStore_starttime() {
        return store_starttime;
    }

    public void setStore_starttime(String store_starttime) {
        this.store_starttime = store_starttime;
    }

    public String getStore_mark() {
        return store_mark;
    }

    public void setStore_mark(String store_mark) {
        this.store_mark = store_mark;
    }

    public double getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(double overallScore) {
        this.overallScore = overallScore;
    }
}
