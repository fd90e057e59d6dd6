/*
 * Holds a status code, a message and one Data object. Data carries five int counters and a list of
 * Listdata records, each a flat set of job fields. Every member is a plain field with a getter and
 * a setter, so a record is reached as root.getData().getList().get(i), and each step can give null
 * if that part was never set. Data and Listdata are inner classes, not static ones, so each
 * instance is tied to an enclosing JobDistrictdataRoot. No method here checks, converts or derives
 * any value.
 */
package com.solrorel.shq.bean.job.homepage;

import java.util.List;

/**
 * Unset fields keep Java defaults, so a fresh instance reports status 0 with msg and data both
 * null.
 */
public class JobDistrictdataRoot {

	private int status;
	private String msg;
	/**
	 * The only link from the root to the counters and the records; it is null until setData runs,
	 * so callers must check it before calling getData().getList().
	 */
	private Data data;

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Non-static inner class: code outside JobDistrictdataRoot creates one as root.new Data(), and
	 * each instance keeps a hidden reference to that outer object.
	 */
	public class Data {

		private int total;
		private int pageNum;
		private int pageSize;
		/**
		 * total, pageNum, pageSize, pages and size are stored as given; nothing here computes one
		 * from another or from the list, so size need not equal list.size().
		 */
		private int pages;
		private int size;
		/**
		 * setList stores the caller's List reference and getList hands the same reference back, so
		 * changes made through either are seen by this Data object.
		 */
		private List<Listdata> list;

		public void setTotal(int total) {
			this.total = total;
		}

		public int getTotal() {
			return total;
		}

		public void setList(List<Listdata> list) {
			this.list = list;
		}

		public List<Listdata> getList() {
			return list;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public int getPageNum() {
			return pageNum;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPages(int pages) {
			this.pages = pages;
		}

		public int getPages() {
			return pages;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public int getSize() {
			return size;
		}

	}

	/**
	 * Also a non-static inner class, so every Listdata needs an enclosing JobDistrictdataRoot even
	 * while it sits in a list; JobHomepageBean keeps lists of this type.
	 */
	public class Listdata {

		private String xinzi;
		private String city;
		private String smallfanwei;
		private String adress;
		private String xinzitype;
		private String contactname;
		private String workyeartxt;
		private String worktypetxt;
		private String mobile;
		private String display;
		private String town;
		private String degreetxt;
		private String keyword;
		private String describle;
		private String province;
		/**
		 * lat and lng are primitive doubles, so a record whose coordinates were never set reads
		 * 0.0 rather than null.
		 */
		private double lat;
		private double lng;
		private String serverfanwei;
		private String age;
		private String shopname;
		private String addtime;
		private String worktype;
		private String workyear;
		/**
		 * Upper-case field name; its accessors are getSEQ and setSEQ.
		 */
		private String SEQ;
		private String jobname;
		/**
		 * id and status are ints that default to 0; apart from lat and lng, every other field is a
		 * String that defaults to null.
		 */
		private int id;
		private String edittime;
		private String degree;
		private String people;
		private String store;
		/**
		 * A separate field from xinzi and xinzitypetxt, with its own accessor pair; setting one
		 * leaves the others unchanged.
		 */
		private String xinziText;
		private String xinzitypetxt;
		private String fuli;
		/**
		 * Separate from the root's status field; no code here copies or compares the two.
		 */
		private int status;

		public void setXinzi(String xinzi) {
			this.xinzi = xinzi;
		}

		public String getXinzi() {
			return xinzi;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCity() {
			return city;
		}

		public void setSmallfanwei(String smallfanwei) {
			this.smallfanwei = smallfanwei;
		}

		public String getSmallfanwei() {
			return smallfanwei;
		}

		public void setAdress(String adress) {
			this.adress = adress;
		}

		public String getAdress() {
			return adress;
		}

		public void setXinzitype(String xinzitype) {
			this.xinzitype = xinzitype;
		}

		public String getXinzitype() {
			return xinzitype;
		}

		public void setContactname(String contactname) {
			this.contactname = contactname;
		}

		public String getContactname() {
			return contactname;
		}

		public void setWorkyeartxt(String workyeartxt) {
			this.workyeartxt = workyeartxt;
		}

		public String getWorkyeartxt() {
			return workyeartxt;
		}

		public void setWorktypetxt(String worktypetxt) {
			this.worktypetxt = worktypetxt;
		}

		public String getWorktypetxt() {
			return worktypetxt;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getMobile() {
			return mobile;
		}

		public void setDisplay(String display) {
			this.display = display;
		}

		public String getDisplay() {
			return display;
		}

		public void setTown(String town) {
			this.town = town;
		}

		public String getTown() {
			return town;
		}

		public void setDegreetxt(String degreetxt) {
			this.degreetxt = degreetxt;
		}

		public String getDegreetxt() {
			return degreetxt;
		}

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public String getKeyword() {
			return keyword;
		}

		public void setDescrible(String describle) {
			this.describle = describle;
		}

		public String getDescrible() {
			return describle;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getProvince() {
			return province;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public double getLat() {
			return lat;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

		public double getLng() {
			return lng;
		}

		public void setServerfanwei(String serverfanwei) {
			this.serverfanwei = serverfanwei;
		}

		public String getServerfanwei() {
			return serverfanwei;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public String getAge() {
			return age;
		}

		public void setShopname(String shopname) {
			this.shopname = shopname;
		}

		public String getShopname() {
			return shopname;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setWorktype(String worktype) {
			this.worktype = worktype;
		}

		public String getWorktype() {
			return worktype;
		}

		public void setWorkyear(String workyear) {
			this.workyear = workyear;
		}

		public String getWorkyear() {
			return workyear;
		}

		public void setSEQ(String SEQ) {
			this.SEQ = SEQ;
		}

		public String getSEQ() {
			return SEQ;
		}

		public void setJobname(String jobname) {
			this.jobname = jobname;
		}

		public String getJobname() {
			return jobname;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setEdittime(String edittime) {
			this.edittime = edittime;
		}

		public String getEdittime() {
			return edittime;
		}

		public void setDegree(String degree) {
			this.degree = degree;
		}

		public String getDegree() {
			return degree;
		}

		public void setPeople(String people) {
			this.people = people;
		}

		public String getPeople() {
			return people;
		}

		public void setStore(String store) {
			this.store = store;
		}

		public String getStore() {
			return store;
		}

		public void setXinziText(String xinziText) {
			this.xinziText = xinziText;
		}

		public String getXinziText() {
			return xinziText;
		}

		public void setXinzitypetxt(String xinzitypetxt) {
			this.xinzitypetxt = xinzitypetxt;
		}

		public String getXinzitypetxt() {
			return xinzitypetxt;
		}

		public void setFuli(String fuli) {
			this.fuli = fuli;
		}

		public String getFuli() {
			return fuli;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

	}
}
