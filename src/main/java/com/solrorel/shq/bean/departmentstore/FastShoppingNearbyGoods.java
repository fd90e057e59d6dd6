package com.solrorel.shq.bean.departmentstore;

import com.solrorel.shq.bean.fastshopping.ListGoodsImg;
import com.solrorel.shq.bean.fastshopping.Loc;

import java.io.Serializable;
import java.util.List;

/**
 *	快速购物-附近商家  商品信息jsonbean
 *
 */
public class FastShoppingNearbyGoods implements Serializable{
	public FastShoppingNearbyGoodsShop shop;
	/**
	 * _id is typed Object, so serializing this bean fails unless the value stored there is itself
	 * Serializable.
	 */
	public Object _id; 
	/**
	 * distance reads 0.0 until set, which looks the same as a real distance of zero.
	 */
	public double distance;
	public String _class;
	public String goodsCode;
	public String goodsId;		//商品Id
	public String customTypeId;
	public String customTypeName;
	public String description;	//商品描述
	public int categoryId;		//商品类别Id,父类id：1，手机，2，平板电脑，3，通讯营销设备
	public String categoryName;	//商品类别Id,父类名：手机，平板电脑，通讯营销设备
	public int genreId;			//品形 ：1，3200系列，2，3300系列
	public int thirdId;			//三级分类：1032，商品分类 三级
	public int forthId;			//四级分类：10321，商品分类 四级
	public String orderSku;	//总后台需要
	public double goodsPrice;	//销售价(double)
	public double buyingPrice;	//进货价(double)
	public double promotionPrice;	//活动价(double)
	public String thumbnail;	//图片
	public String goodsImg;	//图片
	public int state;		//商品状态:(0 - 上架  1 - 下架  2 - 删除)
	public String unit;
	public int quality;
	public List<ListGoodsImg> listGoodsImg;
	public String goodsName;
	public int seq;
	public int hits;	//浏览次数
	public int stock;	//可用库存(预留库存修改) 
	public int sales;
	public String updateTime;	//修改时间（定时任务控制）
	public String uploadTime;	//上传时间(定时任务控制)
	public Loc loc;	//商品经纬度
}
