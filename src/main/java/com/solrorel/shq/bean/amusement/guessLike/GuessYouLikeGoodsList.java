/*
 * Public-field record for one goods entry, reached through GuessYouLikeRoot.data.goodsList. It
 * holds text, counters, flags, validity dates, three double prices and an AmusementNearbyLoc
 * location.
 */
package com.solrorel.shq.bean.amusement.guessLike;

import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyLoc;

public class GuessYouLikeGoodsList {

    public String  goodsId;            //商品id
    public String  goodsCode;          //商品编号
    public String	 goodsName;         //商品名
    public String	 thumbnail;
    public String	 detailHtml;        //商品描述的图片地址
    public String	 otherContent;      //商品包含
    public String	 keywords;          //商品关键字
    public String	 introduction;      //商品介绍
    public String	 discountDescription;//优惠描述信息
    public String	 updateTime;
    public String	 shopName;
    /**
     * Several labels share one string, so callers split on ',' to get them; "a,b" gives two
     * labels.
     */
    public String	 label;             //商品标签,多个标签用,隔开
    public String	 packageContent;    //优惠券包含
    public String	 useRules;
    public int	 sort;                  //商品排序
    public int	 state;
    public int	 sales;                 //商品销量
    public int	 seq;                   //是否上下架,0:已上架,1:已下架
    public int	 hits;                  //商品点击次数
    public int priceType;                //商品类型
    public boolean	 isValid;
    /**
     * The note speaks of 0 and 1, but the field is boolean, so it holds only false or true.
     */
    public boolean	 bPopular;          //是否热门,0:不设为热门,1:设为热门
    public boolean	 bNew;              //是否推荐,0:不设为推荐,1:设为推荐
    public String	 startDate;         //优惠有效期开始时间
    public String	 endDate;           //优惠有效期结束时间
    public String	 startTime;
    public String	 endTime;
    public String	 attentionTimes;
    public AmusementNearbyLoc loc;

    /**
     * Prices are doubles, so sums can carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double groupPrice;          //门市价
    public double discountPrice;       //优惠后价格
    public double storePrice;


}
