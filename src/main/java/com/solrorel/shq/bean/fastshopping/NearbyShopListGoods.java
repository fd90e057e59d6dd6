/*
 * Describes one goods item inside a nearby shop's listGoods, as public fields read and written
 * directly. Prices, stock and counts such as buyingPrice, marketPrice, stock and hits are Strings,
 * so callers must parse them and handle null. sales and state are ints that default to 0. Images
 * nest as ListGoodsImg entries, and property standards as a list of the home-package type.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.Root;

import java.util.List;

public class NearbyShopListGoods extends Root<NearbyShopListGoods> {

	public String sku;// ": "001001001001",
	public String goodsId;// "0819db1ca6fa4e7c9ad8c69270741564",
	public String goodsCode;// "N0001",
	public String genreId;// : "0",
	public int sales;// : 995,
	public String stock;// ": "0",
	public String canSaleStock;// ": "0",
	public String safeStock;// ": "100",
	public String bNew;// ": "FALSE",
	public String bPopular;// ": "FALSE",
	public String sort;// ": "1",
	public String seq;
	public String standardId;// : "No001",
	public String thirdId;// : "001",
	public String goodsName;// : "法兰西大草莓",
	public String introduction;// : "titietaiag",

	public String buyingPrice;// ": "67.5",
	public String marketPrice;// ": "88",
	public String vipPrice;// : "80",
	public String spec;// : "1斤/袋",
	public String erpSku;// : "testerp1",
	public String forthId;// : "001",
	public String promotionPrice;// ": "78",
	public String categoryId;// : "0",
	public String categoryName;
	public String hits;// : 14,
	public String unit;// ": "袋",
	public String weight;// ": "1斤",

	public String quality;// ": "0",
	public String checked;// ": "FALSE",
	public String uploadTime;
	public String uploadUser;// : "系统管理员",
	public String updateTime;
	public String keywords;// : "f",
	public String description;// ": "fs",

	// 广告语录
	public String advertisingWords;// ": "22",

	public String customTypeId;// ": "123",
	public String customTypeName;// ": "测试分类",
	public String customTypeIdTwo;// ": "456456",
	public String activityDate;
	public String label;// ": "3",
	public String activityType;// ": "123",
	public String orderSku;// ": "12312******",

	public String specCount;// ": "0",
	public int state;// : 2,

	public String province;// ": "23",
	public String district;// ": "34",
	public String goodsPrice;// ": "100",

	public List<ListGoodsImg> listGoodsImg;

	/**
	 * The fully qualified name selects the home-package PropertyStandards. An unqualified name
	 * would resolve to the PropertyStandards class declared in this package.
	 */
	public List<com.solrorel.shq.bean.home.PropertyStandards> propertyStandards;
}
