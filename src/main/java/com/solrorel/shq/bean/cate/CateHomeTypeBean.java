package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * One row of the catering home list: its title and type, and the goods or stores it shows.
 * flag keeps the row shown without data; cutlineflag shows its divider; refreshing tells a refresh from a load-more.
 */
public class CateHomeTypeBean {
    private String title;
    private int type;
    private boolean flag;
    private boolean cutlineflag;
    private boolean refreshing;
    private List<CateHomeGuessLikeRootBean.DataBean> homeGuessLikeDataBeen;
    private List<CateHomeNearbyDataBean> homeNearbyDataBeen;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public List<CateHomeGuessLikeRootBean.DataBean> getHomeGuessLikeDataBeen() {
        return homeGuessLikeDataBeen;
    }

    public void setHomeGuessLikeDataBeen(List<CateHomeGuessLikeRootBean.DataBean> homeGuessLikeDataBeen) {
        this.homeGuessLikeDataBeen = homeGuessLikeDataBeen;
    }

    public List<CateHomeNearbyDataBean> getHomeNearbyDataBeen() {
        return homeNearbyDataBeen;
    }

    public void setHomeNearbyDataBeen(List<CateHomeNearbyDataBean> homeNearbyDataBeen) {
        this.homeNearbyDataBeen = homeNearbyDataBeen;
    }
}
