package com.solrorel.shq.bean.departmentstore;

import com.solrorel.shq.bean.fastshopping.ListGoodsImg;

import java.util.List;

/**
 *	快速购物-猜你喜欢 商品信息jsonbean
 *
 */
public class FastShoppingGuessYouLikeGoods {
	public String erpSku;	//erp的sku，用于下单提交
	public String orderSku;	//总后台需要
	public String goodsId;	//商品Id
	public String goodsCode;
	public String goodsName;	//商品名字
	public String description;	//商品描述
	public String shopName;	//商家名
	public String province;	//商家省
	public String uploadTime;	//上传时间(定时任务控制)
	public String uploadUser;	//上传用户(定时任务控制)
	public String updateTime;	//修改时间（定时任务控制）
	/**
	 * The listed codes are distinct powers of two, so one value such as 6 can combine two of them.
	 * The value arrives as a String and must be parsed before any bit test.
	 */
	public String activityType;	//活动类型（说明这个商品参与了哪些营销，1、报联盟，2抽奖，4限时折扣,8第二件半价）
	public String activityDate;	//活动时间
	public String advertisingWords;	//广告词
	public String label;	//标签
	public String introduction;	//商品简介
	public String hits;	//浏览次数
	public String weight;	//商品重量
	public int stock;	//可用库存(预留库存修改) 
	public String canSaleStock;	//可用库存(预留库存修改)   只能修改 
	public String safeStock;	//安全库存
	/**
	 * Despite the notes, marketPrice and vipPrice are Strings while the other prices are doubles.
	 * In the same way, canSaleStock is a String and stock an int.
	 */
	public String marketPrice;	//市场价(double)
	public double buyingPrice;	//进货价(double)
	public double goodsPrice;	//销售价(double)
	public double promotionPrice;	//活动价(double)
	public String vipPrice;	//会员价（double）
	public String keywords;	//关键字（），
	public String sku;	//sku字段
	public String unit;	//计量单位
	public String spec;	//商品规格
	public String specCount;	//商品规格属性统计，多属性用“,”号隔开
	public String standardId;	//ERP系统标准商品编码（）
	public String district;	//城市
	public String checked;	//是否选择
	public String thumbnail;	//图片
	public int state;	//商品状态:(0 - 上架  1 - 下架  2 - 删除)
	public int quality;	//商品质量
	public int sales;	//销售总量
	public int sort;	//商品排序
	public String bNew;	//新品
	public String bPopular;	//热销
	public int categoryId;	//类别ID
	public String categoryName;	//类别名称
	public int genreId;	//系列Id，前台大分类展示
	public int thirdId;	//三级分类id，一级的id
	public int forthId;	//四级分类id，二级id
	public int seq;	//sequence:
	public String customTypeId;	//三级分类id，不用
	public String customTypeIdTwo;	//不用
	public String customTypeName;	//产品对应的展示品名

	public List<ListGoodsImg> listGoodsImg;
}
