package com.solrorel.shq.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of a quick-buy shop on the older home: goods id, shop seq, price and its pictures.
 */
public class HomeListQBuyGoodsBean implements Serializable {

    private String goodsId;
    private String seq;
    private String goodsName;
    private double goodsPrice;
    private List<HomeListImgBean> listGoodsImg;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSeq() {
        return seq;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public List<HomeListImgBean> getListGoodsImg() {
        return listGoodsImg;
    }
}
