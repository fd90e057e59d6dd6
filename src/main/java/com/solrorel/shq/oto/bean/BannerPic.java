package com.solrorel.shq.oto.bean;

/**
 * One picture of a set-meal banner.
 */
public class BannerPic {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
