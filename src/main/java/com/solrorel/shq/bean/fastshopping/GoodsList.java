/*
 * Serializable holder for one goods entry as public fields. Every scalar field except checked is a
 * String, alongside an image list, an activity and a list of property standards. Nothing is
 * validated or converted on assignment.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GoodsList implements Serializable {

	public String seq;
	public String vipPrice;
	public String customTypeId;
	public String customTypeName;
	public String goodsId;//商品id
	public String sku;
	public String sort;
	public String hits;
	public String thirdId;
	public String spec;
	public String state;
	public String categoryId;
	public String goodsCode;
	public String updateTime;//更新时间
	public String activityType;
	public String advertisingWords;
	public String bNew;
	public String categoryName;
	public String customTypeIdTwo;
	/**
	 * Price fields are Strings, so any arithmetic needs parsing: Double.parseDouble("9.90") gives
	 * 9.9, while null throws NullPointerException.
	 */
	public String promotionPrice;//外卖页面上的商品现价
	public String marketPrice;//外卖页面上的商品原价
	public String bPopular;
	public String introduction;
	public String stock;
	public String keywords;
	public String uploadUser;
	public String quality;
	public String unit;
	public String buyingPrice;
	public String label;
	public String safeStock;
	public String forthId;
	public String genreId;
	public String description;
	public String activityDate;
	public String goodsName;//商品名字
	public String sales;
	public String specCount;
	public String goodsPrice;//商品的特价
	public String weight;
	public String uploadTime;
	public String canSaleStock;
	/**
	 * Typed as LinkedList, so only a LinkedList, or a subclass of it, can be assigned here.
	 */
	public LinkedList<ListGoodsImg> listGoodsImg;

	/**
	 * Default serialization of this object also writes listGoodsImg, activity and
	 * propertyStandards, so when they are non-null their classes must be Serializable or
	 * writeObject throws NotSerializableException.
	 */
	public ShopActivityBean activity;
	public List<PropertyStandards> propertyStandards;
	/**
	 * The only primitive field, false until set.
	 */
	public boolean checked;


}
