/*
 * Holds one home-section entry: an int type, a title, a list of GuessYouLikeGoods, a list of
 * FastShoppingNearbyGoods and three display flags. Values are stored and returned as given;
 * nothing ties type to which list is filled. toString includes both lists in full.
 */
package com.solrorel.shq.bean.departmentstore;

import com.solrorel.shq.bean.fastshopping.GuessYouLikeGoods;

import java.util.List;

public class FastShoppingHomeTypeBean {
	private int type;
	private String title;
	private List<GuessYouLikeGoods> mGuessYouLikeBeen;
	private List<FastShoppingNearbyGoods> mNearbyGoods;
	private boolean flag;//flag=true标题可见，flag=false标题不可见
	private boolean cutlineflag;//分割线是否可见，true可见
	private boolean isRefreshing;//在刷新时，首个 子布局禁止点击用的标识

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean isCutlineflag() {
		return cutlineflag;
	}

	public void setCutlineflag(boolean cutlineflag) {
		this.cutlineflag = cutlineflag;
	}

	public boolean isRefreshing() {
		return isRefreshing;
	}

	public void setRefreshing(boolean refreshing) {
		isRefreshing = refreshing;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<GuessYouLikeGoods> getmGuessYouLikeBeen() {
		return mGuessYouLikeBeen;
	}
	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * this bean; the same holds for setmNearbyGoods.
	 */
	public void setmGuessYouLikeBeen(List<GuessYouLikeGoods> mGuessYouLikeBeen) {
		this.mGuessYouLikeBeen = mGuessYouLikeBeen;
	}
	public List<FastShoppingNearbyGoods> getmNearbyGoods() {
		return mNearbyGoods;
	}
	public void setmNearbyGoods(List<FastShoppingNearbyGoods> mNearbyGoods) {
		this.mNearbyGoods = mNearbyGoods;
	}


	@Override
	public String toString() {
		// Concatenating the lists calls each element's toString, so the output can be long for
		// large lists.
		return "FastShoppingHomeTypeBean{" +
				"type=" + type +
				", title='" + title + '\'' +
				", mGuessYouLikeBeen=" + mGuessYouLikeBeen +
				", mNearbyGoods=" + mNearbyGoods +
				", flag=" + flag +
				", cutlineflag=" + cutlineflag +
				", isRefreshing=" + isRefreshing +
				'}';
	}

}
