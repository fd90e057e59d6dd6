/*
 * Serializable, public-field record of one goods entry: identifiers and codes, category ids and
 * names, several prices, stock and sales figures, display texts, the TimeLimitDiscountActivity it
 * belongs to, an AmusementNearbyLoc with lng, lat and region names, and its image list. It has no
 * methods, so callers read and write the fields directly.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyLoc;

import java.io.Serializable;
import java.util.List;

public class TimeLimitDiscountGood implements Serializable {

    public String goodsId;
    public String sku;
    public String orderSku;
    public String erpSku;
    public String goodsCode;
    public String goodsName;
    public int genreId;
    public String description;
    public int thirdId;
    public int forthId;
    public int categoryId;
    public String categoryName;
    public String customTypeId;
    public String customTypeIdTwo;
    public String customTypeName;
    public String activityType;
    public String activityDate;
    /**
     * goodsPrice, buyingPrice, vipPrice and promotionPrice are doubles, but marketPrice is a
     * String, so it must be parsed before any arithmetic with them.
     */
    public double goodsPrice;
    public String specCount;
    public String standardId;
    public double buyingPrice;
    public double vipPrice;
    public double promotionPrice;
    public String marketPrice;
    /**
     * stock and sales are ints, while canSaleStock and safeStock are strings.
     */
    public int stock;
    public String canSaleStock;
    public String safeStock;
    public int sales;
    public String hits;
    public String advertisingWords;
    public String keywords;
    public String checked;
    public String spec;
    public String unit;
    public String weight;
    public int state;
    public String label;
    public String quality;
    public int sort;
    public String introduction;
    public String bNew;
    public String thumbnail;
    public String uploadTime;
    public String uploadUser;
    public String updateTime;
    public TimeLimitDiscountActivity activity;

    public AmusementNearbyLoc loc;
    public int seq;
    public String bPopular;
    public List<ListGoodsImg> listGoodsImg;
    /**
     * Coordinates are held here as doubles, alongside the loc object.
     */
    public  double lng;
    public double lat;
    public String district;
    public String province;


}
