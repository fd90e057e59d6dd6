/*
 * Serializable image record for one goods item; it carries both a structured _id object and a
 * plain String goodsId.
 */
package com.solrorel.shq.bean.fastshopping;

import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoodsId;

import java.io.Serializable;

public class ListGoodsImg implements Serializable {
	/**商品id**/
	public FastShoppingNearbyGoodsId _id;
	/**商品id**/
	public String goodsId;
	/**商品图片id**/
	public String goodsImgId;
	/**商品图片名称**/
	public String goodsImgName;
	/**商品图片存储路径**/
	public String goodsImgPath;
	/**商品图片上传时间**/
	public String uploadTime;

}
