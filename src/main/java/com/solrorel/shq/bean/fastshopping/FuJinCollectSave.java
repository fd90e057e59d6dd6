/*
 * Plain holder for one record made of String ids, user fields, an int seq, an attentionTime String
 * and a shop String. Each field has its own setter and getter with no checks.
 */
package com.solrorel.shq.bean.fastshopping;

public class FuJinCollectSave {

	
	private String id ;
	private String attentionId;
	private String userId ;
	/**
	 * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
	 */
	private int seq ;
	private String attentionTime;
	private String userName ;
	/**
	 * shop is kept as a String, not as a nested object.
	 */
	private String shop ;
	
	
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

	public String getAttentionId() {
		return attentionId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getUserId() {
		return userId;
	}

	
	
	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getSeq() {
		return seq;
	}
	
	public void setAttentionTime(String attentionTime) {
		this.attentionTime = attentionTime;
	}

	public String getAttentionTime() {
		return attentionTime;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
	
	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getShop() {
		return shop;
	}
}
