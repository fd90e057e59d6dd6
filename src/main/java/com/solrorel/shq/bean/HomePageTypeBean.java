/*
 * Describes one page section: a type value and a title, two optional data lists, and three boolean
 * switches for refresh, divider and pull-to-refresh state. The flags start false and the lists
 * start null until they are set. toString joins every field into one line.
 */
package com.solrorel.shq.bean;

import com.solrorel.shq.bean.fastshopping.NearbyShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime derives one from the
 * class shape, and adding or removing members changes it.
 */
public class HomePageTypeBean implements Serializable {
    //分页类型值
    private int type;
    //标题
    private String title;
    //猜你想要的商品数据
    private List<GuessYouLikeGoodsBean.DataBean> mGuessYouLikeBeen;
    //附近店铺数据
    private List<NearbyShopBean> mNearbyShopBean;
    //控制数据变化是否RecyclerView都进行刷新
    private boolean flag;
    //控制RecyclerView随动画分割线显示/隐藏
    private boolean cutlineflag;
    //控制RecyclerView所对应的SwipeRefreshLayout进行刷新
    private boolean isRefreshing;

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

    /**
     * Takes refreshing but writes isRefreshing; together with isRefreshing() this matches the
     * boolean getter pattern for a property named refreshing.
     */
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

    public List<GuessYouLikeGoodsBean.DataBean> getGuessYouLikeBeen() {
        return mGuessYouLikeBeen;
    }

    public void setGuessYouLikeBeen(List<GuessYouLikeGoodsBean.DataBean> guessYouLikeBeen) {
        mGuessYouLikeBeen = guessYouLikeBeen;
    }

    public List<NearbyShopBean> getNearbyShopBean() {
        return mNearbyShopBean;
    }

    public void setNearbyShopBean(List<NearbyShopBean> nearbyShopBean) {
        mNearbyShopBean = nearbyShopBean;
    }

    /**
     * The lists print through their elements' own toString, so each element shows as default
     * Object text unless its class overrides toString.
     */
    @Override
    public String toString() {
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
