/*
 * One carousel slide: an int id and sort value plus image path and link URL strings, each behind a
 * getter and setter. The class extends Root typed with itself.
 */
package com.solrorel.shq.bean.cate;

public class CateHomeCarouselDataBean extends Root<CateHomeCarouselDataBean>{
	private int slideId;
	private String slidePath;
	private String slideUrl;
	private int slideSort;
	
	public void setSlideId(int slideId) {
		this.slideId = slideId;
	}

	public int getSlideId() {
		return slideId;
	}

	public void setSlidePath(String slidePath) {
		this.slidePath = slidePath;
	}

	public String getSlidePath() {
		return slidePath;
	}

	public void setSlideUrl(String slideUrl) {
		this.slideUrl = slideUrl;
	}

	public String getSlideUrl() {
		return slideUrl;
	}

	/**
	 * slideSort is only stored here; any ordering by it has to be done by callers.
	 */
	public void setSlideSort(int slideSort) {
		this.slideSort = slideSort;
	}

	public int getSlideSort() {
		return slideSort;
	}
	
	/**
	 * The explicit no-argument constructor leaves ints at 0 and strings null.
	 */
	public CateHomeCarouselDataBean() {
	}

	
}
