/*
 * Pairs one Evaluation with the name of the goods it belongs to. Both are plain references set
 * through the two-argument constructor or the setters, and toString prints them together.
 */
package com.solrorel.shq.bean.fastshopping;

/**
 * 评价的对象,只不过是某个商品的细节
 */

public class EvaluatesList {
    /**
     * evaluation : 评价内容
     * goodsName : 商品名字
     */

    private Evaluation evaluation;
    /**
     * Kept apart from the evaluation, so nothing here makes the name match it.
     */
    private String goodsName;

    public EvaluatesList() {

    }

    @Override
    public String toString() {
        return "EvaluatesList{" +
                "evaluation=" + evaluation +
                ", goodsName='" + goodsName + '\'' +
                '}';
    }

    public Evaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public EvaluatesList(Evaluation evaluation, String goodsName) {

        this.evaluation = evaluation;
        this.goodsName = goodsName;
    }
}
