/*
 * Public-field holder for one goods record that extends Root typed to itself. Unlike GoodsList,
 * several fields here are numeric, such as stock, sales, goodsPrice and promotionPrice, while
 * vipPrice and marketPrice stay Strings. Nothing is validated on assignment.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

import java.util.List;

public class GuessYouLikeGoods extends Root<GuessYouLikeGoods> {
    public String goodsId;
    public String standardId;
    public String vipPrice;// 商品会员价
    public String customTypeId;
    /**
     * Primitive double, so it reads 0.0 when the value was never assigned.
     */
    public double buyingPrice;// 进货价
    public String advertisingWords;// 广告语
    public String label;// 标签
    public String spec;// 规格
    /**
     * stock, quality, genreId and the other int fields read 0 when unset, so 0 cannot be told
     * apart from a real zero.
     */
    public int stock;// 库存
    public int quality;// 品质
    public String unit;// 单位
    public int genreId;// 族的类别主键
    public String safeStock;// 安全库存
    public String description;
    public String weight;// 重量
    public String uploadUser;// 上传人
    public String hits;// 点击数
    public String customTypeIdTwo;
    public String activityDate;
    public int thirdId;
    public int forthId;
    /**
     * checked is a String here, while GoodsList holds checked as a boolean.
     */
    public String checked;
    public String updateTime;
    public String keywords;
    public String goodsCode;// 商品编码
    public String canSaleStock;// 可售库存
    public String goodsName;// 商品名称
    public int categoryId;// 商品类别主键
    public String activityType;
    public int seq;
    public int sort;// 排序号
    /**
     * Typed as List, so any List implementation fits, unlike the LinkedList field in GoodsList.
     */
    public List<ListGoodsImg> listGoodsImg;
    public String introduction;
    public String specCount;
    public String bNew;
    public String bPopular;// 是否热销
    public int state;// 商品状态
    /**
     * goodsPrice and promotionPrice are doubles that read 0.0 when unset, so a 0.0 price cannot be
     * told apart from a missing one.
     */
    public double goodsPrice;// 商品价格
    public String categoryName;// 商品类别名称
    public String uploadTime;// 商品入库日期
    public String marketPrice;// 市场价
    public String sku;// 商品sku
    public String orderSku;
    public String erpSku;
    public String district;// 区域
    public String province;// 省份
    public int sales;// 销量
    public double promotionPrice;// 促销价
    public String customTypeName;// 类型名称
    public String shopName;
    public String thumbnail;


}
