/*
 * Holds one evaluation of a shop's goods as six String fields with plain accessors, on top of what
 * Root supplies. Even goodspoint, a score-like value, is kept as text, so any numeric use needs
 * parsing by the caller.
 */
package com.solrorel.shq.bean.cate;

public class CateShopGoodsEvaluateBean extends Root<CateShopGoodsEvaluateBean> {

    /**
     * Time is kept as a String, and no format is enforced here.
     */
    private String addtime;
    private String ccontext;
    private String comment_id;
    private String con_mobile;
    /**
     * Text, not a number; no range is checked.
     */
    private String goodspoint;
    private String cfseq;

    public String getCon_mobile() {
        return con_mobile;
    }

    public void setCon_mobile(String con_mobile) {
        this.con_mobile = con_mobile;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCcontext() {
        return ccontext;
    }

    public void setCcontext(String ccontext) {
        this.ccontext = ccontext;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getGoodspoint() {
        return goodspoint;
    }

    public void setGoodspoint(String goodspoint) {
        this.goodspoint = goodspoint;
    }

    public String getCfseq() {
        return cfseq;
    }

    public void setCfseq(String cfseq) {
        this.cfseq = cfseq;
    }

}
