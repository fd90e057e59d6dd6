/*
 * Pairs an int image value with a double price. Both are reached through m-prefixed accessors such
 * as getmImgview, and both default to 0 until set.
 */
package com.solrorel.shq.bean.home;

import java.io.Serializable;

public class HomeListLShopsTypeBean implements Serializable {
    private int mImgview;
    private double mPrice;

    public int getmImgview() {
        return mImgview;
    }

    public void setmImgview(int mImgview) {
        this.mImgview = mImgview;
    }

    public double getmPrice() {
        return mPrice;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
    }

}
