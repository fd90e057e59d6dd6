/*
 * Shares a head portrait id and image address through two process-wide static fields.
 */
package com.solrorel.shq.bean.freight;

public class FreightHeadURLBean {
	public static String headPortraitId;// 头像id
	public static String headImageUrl;// 头像地址
}
