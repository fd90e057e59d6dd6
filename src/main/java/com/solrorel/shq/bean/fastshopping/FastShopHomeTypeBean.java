/*
 * Groups the data for one section of a home list: an int type, a title, three boolean flags and
 * two lists, one of GuessYouLikeGoods and one of NearbyShopBean. The object only stores what
 * callers set and hands it back. As a Serializable type, serializing it succeeds only when the
 * list elements are themselves serializable.
 */
package com.solrorel.shq.bean.fastshopping;

import java.io.Serializable;
import java.util.List;

public class FastShopHomeTypeBean implements Serializable {
    private boolean flag;
    private boolean cutlineflag;

    /**
     * The field is named isRefreshing, but the accessors are isRefreshing and setRefreshing, so
     * bean tools see the property as refreshing.
     */
    private boolean isRefreshing;

    private int type;
    private String title;
    /**
     * Both lists start as null and stay null until set, so callers must check them before
     * iterating.
     */
    private List<GuessYouLikeGoods> mGuessYouLikeBeen;
    private List<NearbyShopBean> mNearbyShopBean;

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

    /**
     * Returns the stored list reference itself, so changes a caller makes to it change this
     * object's contents.
     */
    public List<GuessYouLikeGoods> getGuessYouLikeBeen() {
        return mGuessYouLikeBeen;
    }

    public void setGuessYouLikeBeen(List<GuessYouLikeGoods> guessYouLikeBeen) {
        mGuessYouLikeBeen = guessYouLikeBeen;
    }

    public List<NearbyShopBean> getNearbyShopBean() {
        return mNearbyShopBean;
    }

    public void setNearbyShopBean(List<NearbyShopBean> nearbyShopBean) {
        mNearbyShopBean = nearbyShopBean;
    }

    @Override
    public String toString() {
        // Lists type and title first and the flags last, which is not the order the fields are
        // declared in.
        return "FastShopHomeTypeBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", mGuessYouLikeBeen=" + mGuessYouLikeBeen +
                ", mNearbyShopBean=" + mNearbyShopBean +
                ", flag=" + flag +
                ", cutlineflag=" + cutlineflag +
                ", isRefreshing=" + isRefreshing +
                '}';
    }
}
