/*
 * Serializable response wrapper holding a code, message, CancelCollection payload and equipment
 * text in public fields.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;

/**
 * 取消收藏物品样式
 */

public class CancelCollectionRoot implements Serializable {
	public int code;
	public String message;
	public CancelCollection data;
	public String equipmentData;

}
