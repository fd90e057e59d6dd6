package com.solrorel.shq.bean.departmentstore;

import java.util.List;

/**
 * 百货提交订单shopCarts
 * 
 */
public class DSSubmitOrderShopCarts {
	public int shopSeq; // 商家id
	public String freight; // 配送费
	public List<DSSubmitOrderLocalItems> localItems;
	public double shopAmount; // 商品总金额
	public String remark; // 备注
	public DSSubmitOrderLoc loc;
	public String shopName; // 商家名称
	public String serverFanWei;
	public String shopTime; // 营业时间
	public String shopHeadImgPath; // 商家图片url
	public String deliverType; // 1：专差自配送，2：二轮车自配送 3：达达配送
	/**
	 * Only 0 or 1 is expected here, yet the type is double, so tests compare against 0.0 and 1.0.
	 */
	public double isOutRange; // 是否在配送范围（0：在，1:不在）

}
