package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * A menu category of a store with its goods, and the answer of /services/toGoWaresDtl/get/ (all categories).
 */
public class CateShopGoodsDataBean extends Root<CateShopGoodsDataBean> {
    private String menuId;
    private String name;
    private List<CateGoodsInfoBean> goodsMessage;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CateGoodsInfoBean> getGoodsMessage() {
        return goodsMessage;
    }

    public void setGoodsMessage(List<CateGoodsInfoBean> goodsMessage) {
        this.goodsMessage = goodsMessage;
    }
}
