/*
 * Public fields grouping quality strings, shopInfo, monthSales as a String, pageEVASize, goodsInfo
 * and evaList.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

public class ShopDetailsData {

    public String qualityP;
    public String quality;
    public DeatilsShopInfo shopInfo;
    public String monthSales;
    public int pageEVASize;
    public GoodsList goodsInfo;
    public List<EvaList> evaList;


}
