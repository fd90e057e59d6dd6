/*
 * Pairs an order number with two lists. It exposes the lists under names that differ from their
 * fields: getGoodsInfo and setGoodsInfo use goodsMessage, and getShopsInfo and setShopsInfo use
 * orderMessage.
 */
package com.solrorel.shq.bean.cate;

import com.solrorel.shq.bean.ShopsSalesDataBean;

import java.io.Serializable;
import java.util.List;

/** 用户-知己店铺数据实体类
 * */
public class CateUserCollectionShopsBean implements Serializable{

    private String orderNum;
    /**
     * Null until setGoodsInfo stores the caller's list reference, not a copy.
     */
    private List<ShopsSalesDataBean> goodsMessage;
    private List<CateUserCollectionshopsInfoBean> orderMessage;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public List<ShopsSalesDataBean> getGoodsInfo() {
        return goodsMessage;
    }

    public void setGoodsInfo(List<ShopsSalesDataBean> goodsMessage) {
        this.goodsMessage = goodsMessage;
    }

    public List<CateUserCollectionshopsInfoBean> getShopsInfo() {
        return orderMessage;
    }

    public void setShopsInfo(List<CateUserCollectionshopsInfoBean> orderMessage) {
        this.orderMessage = orderMessage;
    }

    /**
     * Prints the field names goodsMessage and orderMessage, not the accessor names.
     */
    @Override
    public String toString() {
        return "CateUserCollectionShopsBean{" +
                "orderNum='" + orderNum + '\'' +
                ", goodsMessage=" + goodsMessage +
                ", orderMessage=" + orderMessage +
                '}';
    }
}
