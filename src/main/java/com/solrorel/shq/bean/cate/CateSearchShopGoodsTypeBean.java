package com.solrorel.shq.bean.cate;

/**
 * One row of the search result list: type 1 a store (shopsBean), type 2 one of its goods (goodsBean); position is the store's index.
 */
public class CateSearchShopGoodsTypeBean {
    private int type;
    private int position;
    private CateSearchShopsBean shopsBean;
    private CateSearchGoodsBean goodsBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CateSearchShopsBean getShopsBean() {
        return shopsBean;
    }

    public void setShopsBean(CateSearchShopsBean shopsBean) {
        this.shopsBean = shopsBean;
    }

    public CateSearchGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(CateSearchGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}
