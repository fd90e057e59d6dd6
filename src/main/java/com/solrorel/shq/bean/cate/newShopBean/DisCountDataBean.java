/*
 * Holds one discount goods with getters only, so its fields can be filled only reflectively; an
 * instance made with new keeps null strings and prices of 0.0.
 */
package com.solrorel.shq.bean.cate.newShopBean;

import java.io.Serializable;

/**
 * One time-discount goods of a catering store (ToGoActivity/getTimeDiscount).
 */
public class DisCountDataBean implements Serializable {
    private String storeID;
    private String store_name;
    private String goods_id;
    private String name;
    private String rule;
    private String img_url;
    /**
     * net_price and price are stored separately; nothing here derives one from the other or checks
     * which is lower.
     */
    private double net_price;
    private double price;

    public String getStoreID() {
        return storeID;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getRule() {
        return rule;
    }

    public String getImg_url() {
        return img_url;
    }

    public double getNet_price() {
        return net_price;
    }

    public double getPrice() {
        return price;
    }
}
