/*
 * Serializable holder pairing a list of goods id Strings with a list of GoodsList gift entries,
 * plus seq, id, meetAccount and giftName.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class GiftWide implements Serializable{

    public String seq;
    public String id;
    public String meetAccount;
    public String giftName;
    /**
     * 商品
     */
    public List<String> goodsId;
    /**
     * 赠品
     */
    public List<GoodsList>gifts;
}
