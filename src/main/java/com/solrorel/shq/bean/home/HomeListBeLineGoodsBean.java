package com.solrorel.shq.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One goods item of a shop in the older home's "be in line" list: goods id, name, price and its
 * pictures.
 */
public class HomeListBeLineGoodsBean implements Serializable {

    private String goodsId;
    private String goodsName;
    private double goodsPrice;
    private List<HomeListImgBean> listGoodsImg;
}
