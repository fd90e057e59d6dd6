/*
 * Review statistics: five star-level counts, two further int counters and two double scores, each
 * behind a getter and setter. The class extends Roott typed with itself.
 */
package com.solrorel.shq.bean.cate;

public class CateEvaluateSizeBean extends Roott<CateEvaluateSizeBean> {


    /**
     * xing1 : 0   一星数量
     * xing2 : 0   二星数量
     * xing3 : 0   三星数量
     * xing4 : 0   四星数量
     * xing5 : 1   五星数量
     * qp : 1      好评
     * qb : 1      评论总数
     */



    private int xing1;  //一星数量
    private int xing2; //二星数量
    private int xing3;//三星数量
    private int xing4;//四星数量
    private int xing5;//五星数量
    private int qp;//好评
    private int qb;//评论总数
    /**
     * The field name is spelled serivcepoint, and its accessors, getSerivcepoint and
     * setSerivcepoint, keep the same spelling.
     */
    private double serivcepoint;//配送评分
    private double goodspoint;//商品评分
    /**
     * A star share is a count divided by a total, e.g. an xing5 of 3 out of 4. Both values are
     * ints, so cast to double before dividing, or 3 / 4 gives 0 instead of 0.75.
     */
    public int getXing1() {
        return xing1;
    }

    public void setXing1(int xing1) {
        this.xing1 = xing1;
    }

    public int getXing2() {
        return xing2;
    }

    public void setXing2(int xing2) {
        this.xing2 = xing2;
    }

    public int getXing3() {
        return xing3;
    }

    public void setXing3(int xing3) {
        this.xing3 = xing3;
    }

    public int getXing4() {
        return xing4;
    }

    public void setXing4(int xing4) {
        this.xing4 = xing4;
    }

    public int getXing5() {
        return xing5;
    }

    public void setXing5(int xing5) {
        this.xing5 = xing5;
    }

    public int getQp() {
        return qp;
    }

    public void setQp(int qp) {
        this.qp = qp;
    }

    public int getQb() {
        return qb;
    }

    public void setQb(int qb) {
        this.qb = qb;
    }

    public double getSerivcepoint() {
        return serivcepoint;
    }

    public void setSerivcepoint(double serivcepoint) {
        this.serivcepoint = serivcepoint;
    }

    public double getGoodspoint() {
        return goodspoint;
    }

    public void setGoodspoint(double goodspoint) {
        this.goodspoint = goodspoint;
    }
}
