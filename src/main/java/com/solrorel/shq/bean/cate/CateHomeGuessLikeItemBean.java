/*
 * One recommended goods entry with its image, name, orderMonNumder, goods and store ids, price,
 * store name and goods code, all in private fields behind getters and setters.
 */
package com.solrorel.shq.bean.cate;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding or
 * renaming a member then makes older serialized copies fail to load with InvalidClassException.
 */
public class CateHomeGuessLikeItemBean implements Serializable {
	
	private String imgURL;//商品图片
	private String goodName;//商品名称
	private int orderMonNumder;
	private String goodsID;//商品ID
	/**
	 * Price as a double, so adding several can show binary rounding; format it before display.
	 */
	private double netPrice;
	private String storeName;//商铺名
	private String goodsCode;//商品编码
	private String storeID;//网店编号
	
	
	
	public String getImgURL() {
		return imgURL;
	}
	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}
	public String getGoodName() {
		return goodName;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	
	public void setOrderMonNumder(int orderMonNumder) {
		this.orderMonNumder = orderMonNumder;
	}
	public int getOrderMonNumder() {
		return orderMonNumder;
	}
	
	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}
	public String getGoodsID() {
		return goodsID;
	}
	
	public void setNetPrice(double netPrice) {
		this.netPrice = netPrice;
	}
	public double getNetPrice() {
		return netPrice;
	}
	
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public String getStoreName() {
		return storeName;
	}
	
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	
	public void setStoreID(String storeID) {
		this.storeID = storeID;
	}
	public String getStoreID() {
		return storeID;
	}
}
