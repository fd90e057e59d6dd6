/*
 * One search keyword with an int id, a name, a search count and an int type, each behind a getter
 * and setter. The class extends Root typed with itself.
 */
package com.solrorel.shq.bean.cate;

public class CateHomeKeyWordDataBean extends Root<CateHomeKeyWordDataBean>{
	private int keywordId;
	private String keywordName;
	/**
	 * An int count wraps to a negative value past 2147483647.
	 */
	private int searchnum;
	private int type;
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setKeywordId(int keywordId) {
		this.keywordId = keywordId;
	}
	public int getKeywordId() {
		return keywordId;
	}
	public void setKeywordName(String keywordName) {
		this.keywordName = keywordName;
	}
	public String getKeywordName() {
		return keywordName;
	}
	public void setSearchnum(int searchnum) {
		this.searchnum = searchnum;
	}
	public int getSearchnum() {
		return searchnum;
	}
	
	
	
	
}
