/*
 * Holds the values of one classification entry: order and code numbers (seq, itemCode,
 * parentCode), ids, a background value, the tw, cn and en text fields, a URL address with its
 * parameters, a description, a visibility flag and store. Values go in through setters and come
 * out through getters with no validation or conversion. TwoClassifyList and ThreeClassifyList in
 * this package declare the same fields and accessors as separate classes, so a field added here
 * does not appear in them.
 */
package com.solrorel.shq.bean.common;

public class OneClassifyList {
	/**
	 * seq, itemCode and parentCode are ints and read 0 when never set; every String field reads
	 * null until its setter is called.
	 */
	private int seq;
	private String menuId;
	private String compId;
	private String sysCode;
	private int itemCode;
	private int parentCode;
	private String background;
	private String tw;
	private String cn;
	private String en;
	private String urlAddr;
	private String urlPara;
	private String description;
	/**
	 * Kept as a raw String; nothing in this class turns it into a boolean or checks its value.
	 */
	private String visibleFg;
	private String store;
	public void setSeq(int seq) {
		this.seq = seq;
	}
	public int getSeq() {
		return seq;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getMenuId() {
		return menuId;
	}

	public void setCompId(String compId) {
		this.compId = compId;
	}
	public String getCompId() {
		return compId;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}
	public String getSysCode() {
		return sysCode;
	}

	public void setItemCode(int itemCode) {
		this.itemCode = itemCode;
	}
	public int getItemCode() {
		return itemCode;
	}

	public void setParentCode(int parentCode) {
		this.parentCode = parentCode;
	}
	public int getParentCode() {
		return parentCode;
	}

	public void setBackground(String background) {
		this.background = background;
	}
	public String getBackground() {
		return background;
	}

	public void setTw(String tw) {
		this.tw = tw;
	}
	public String getTw() {
		return tw;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}
	public String getCn() {
		return cn;
	}

	public void setEn(String en) {
		this.en = en;
	}
	public String getEn() {
		return en;
	}

	public void setUrlAddr(String urlAddr) {
		this.urlAddr = urlAddr;
	}
	public String getUrlAddr() {
		return urlAddr;
	}

	public void setVisibleFg(String visibleFg) {
		this.visibleFg = visibleFg;
	}
	public String getVisibleFg() {
		return visibleFg;
	}

	public void setUrlPara(String urlPara) {
		this.urlPara = urlPara;
	}
	public String getUrlPara() {
		return urlPara;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}

	public void setStore(String store) {
		this.store = store;
	}
	public String getStore() {
		return store;
	}




}
