package com.solrorel.shq.bean.fastshopping;

public class PushMessageRoot {
	/**
	 * Since code is an int, an instance that was never filled reads 0, the success value.
	 */
	public int code;// (int): 成功返回0 失败1
	public String equipmentData;// (字符串): 设备信息
	public PushMessageEntity data;// (对象): 对象
	public String message;// (字符串): 描述
}
