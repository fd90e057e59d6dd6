/*
 * Holds the metadata of one goods image as plain strings: its id, name, path, the goodsId it is
 * filed under and its upload time. It has only getters and setters and no checks.
 */
package com.solrorel.shq.bean.home;

import java.io.Serializable;

public class HomeListImgBean implements Serializable{
    private String goodsImgId;
    private String goodsImgName;
    private String goodsImgPath;

    private String goodsId;
    /**
     * uploadTime is a String, not a number or date type, so any ordering or parsing of it is left
     * to the code that reads it.
     */
    private String uploadTime;

    public String getGoodsImgId() {
        return goodsImgId;
    }

    public void setGoodsImgId(String goodsImgId) {
        this.goodsImgId = goodsImgId;
    }

    public String getGoodsImgName() {
        return goodsImgName;
    }

    public void setGoodsImgName(String goodsImgName) {
        this.goodsImgName = goodsImgName;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
