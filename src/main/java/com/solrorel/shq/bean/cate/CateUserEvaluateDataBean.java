/*
 * Holds one user evaluation: time, text, store name, order number, two scores, an image and the
 * goods involved. The scores are Strings, not numbers. The goods come as a list of lists of
 * Strings, and no fixed shape is enforced here.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

public class CateUserEvaluateDataBean {

    private String create_time;
    private String context;
    private String store_name;
    private String ordernum;
    /**
     * Both score fields are text, so callers parse them if they need numbers.
     */
    private String goodspoint;
    private String serivcepoint;
    private String img;



    /**
     * No inner list length is checked, so inner lists may differ in size; null until set.
     */
    private List<List<String>> goodInfo;

    /**
     * Returns the stored nested list itself, so edits made through it change this bean.
     */
    public List<List<String>> getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(List<List<String>> goodInfo) {
        this.goodInfo = goodInfo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSerivcepoint() {
        return serivcepoint;
    }

    public void setSerivcepoint(String serivcepoint) {
        this.serivcepoint = serivcepoint;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getGoodspoint() {
        return goodspoint;
    }

    public void setGoodspoint(String goodspoint) {
        this.goodspoint = goodspoint;
    }


}
