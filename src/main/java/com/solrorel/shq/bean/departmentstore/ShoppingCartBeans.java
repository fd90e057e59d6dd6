/*
 * Wraps cart data as a row tagged by an int type, carrying positions plus references to shop and
 * item beans from ShoppingCartBean. Each constructor fills a different subset of the public fields
 * and leaves the rest at zero, null or false.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

public class ShoppingCartBeans {
    public ShoppingCartBeans() {
    }

    public boolean checkAll;

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * Sets only type; both positions stay 0 and every reference stays null.
     */
    public ShoppingCartBeans(int type) {
        this.type = type;
    }

    /**
     * Stores the given lists themselves rather than copies, so edits made through this row reach
     * the caller's lists.
     */
    public ShoppingCartBeans(int type, int pPosition, ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean shopCartsBean, List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> shopCarts, List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean> localItems) {
        this.type = type;
        this.shopCartsBean = shopCartsBean;
        this.shopCarts = shopCarts;
        this.localItems = localItems;
        this.pPosition = pPosition;
    }

    /**
     * Sets position rather than pPosition and leaves shopCartsBean null.
     */
    public ShoppingCartBeans(int type, List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean> localItems, int position, List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> shopCarts) {
        this.type = type;
        this.localItems = localItems;
        this.position = position;
        this.shopCarts = shopCarts;
    }

    public int type;
    public int position;
    public int pPosition;
    public ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean shopCartsBean;
    /**
     * No constructor sets this field; it is filled only by assigning it directly.
     */
    public ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean localItemsBean;
    public List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean.LocalItemsBean> localItems;
    public List<ShoppingCartBean.DataBean.LocalCartBean.ShopCartsBean> shopCarts;

}
