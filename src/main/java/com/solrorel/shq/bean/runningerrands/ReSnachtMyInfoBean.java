package com.solrorel.shq.bean.runningerrands;

/**
 * One row of the courier's 'me' page: its icon and title, the text on its right, and for the
 * order row the icons and titles of the order states.
 */
public class ReSnachtMyInfoBean {

    private int images;
    private String itemTitle;
    private String subTitle;
    private String[] dataInfo;
    private int[] image;

    public int getImages() {
        return images;
    }

    public void setImages(int images) {
        this.images = images;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String[] getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(String[] dataInfo) {
        this.dataInfo = dataInfo;
    }

    public int[] getImage() {
        return image;
    }

    public void setImage(int[] image) {
        this.image = image;
    }
}
