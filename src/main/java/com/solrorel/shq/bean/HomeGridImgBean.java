package com.solrorel.shq.bean;

/**
 * One entry of the older home's grids: a title and its local picture.
 */
public class HomeGridImgBean {

    private String name;
    private int img;

    public HomeGridImgBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
