/*
 * One review entry holding the store's reply, the user's text, the order number and times, a
 * courier phone, goods names and reviewer data. Each value sits in a private field behind a getter
 * and setter, and the class extends Root typed with itself. Every field is a String except
 * goodsName, which is a list, so one review can name several goods.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

public class CateEvaluateContentBean extends Root<CateEvaluateContentBean> {

    private String storeContent;//商家回复
    private String userContext;//用户评论内容
    private String create_time;//评论时间
    private String ordernum;//订单号
    private String addtime;//订单时间
    private String con_mobile;//配送员电话
    /**
     * May be null when no names were set; the getter hands back the stored list itself, so changes
     * made through it show in this bean.
     */
    private List<String> goodsName;//商品名称
    private String cfseq;//用户头像地址
    /**
     * Text here, while CateEvaluateSizeBean keeps a field of the same name as a double, so a value
     * passed between them must be parsed, e.g. "4.5" to 4.5.
     */
    private String goodspoint;//评论星级
    private String comment_id;
    private String callback_id;

    public String getCon_mobile() {
        return con_mobile;
    }

    public void setCon_mobile(String con_mobile) {
        this.con_mobile = con_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCallback_id() {
        return callback_id;
    }

    public void setCallback_id(String callback_id) {
        this.callback_id = callback_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUserContext() {
        return userContext;
    }

    public void setUserContext(String userContext) {
        this.userContext = userContext;
    }

    public String getStoreContent() {
        return storeContent;
    }

    public void setStoreContent(String storeContent) {
        this.storeContent = storeContent;
    }


    public String getCfseq() {
        return cfseq;
    }

    public void setCfseq(String cfseq) {
        this.cfseq = cfseq;
    }

    public String getGoodspoint() {
        return goodspoint;
    }

    public void setGoodspoint(String goodspoint) {
        this.goodspoint = goodspoint;
    }

    public List<String> getGoodsName() {
        return goodsName;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list change this bean
     * too.
     */
    public void setGoodsName(List<String> goodsName) {
        this.goodsName = goodsName;
    }


}
