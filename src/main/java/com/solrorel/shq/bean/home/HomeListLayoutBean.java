/*
 * Describes one block of a home-page list: an int type, two boolean flags, a title and subtitle,
 * image and colour ints, and four separate lists of items (shop types, HomeListQBuyShopBean shops,
 * nearby goods and point-list entries). The class only stores values. Nothing here ties mType to
 * which list is filled or which fields apply, so that choice rests with whoever builds and reads
 * the instance.
 */
package com.solrorel.shq.bean.home;

import com.solrorel.shq.bean.ShopHomePointInfo;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;

import java.io.Serializable;
import java.util.List;

public class HomeListLayoutBean implements Serializable {
    private int mType;
    /**
     * Read through isNull() and written through setNull, so under bean naming rules the property
     * is called null rather than isNull; it defaults to false.
     */
    private boolean isNull;
    private int mRightImg;
    private int mLeftImg;
    private String mTitle;
    private String mSubTitle;
    private int mImageView;
    private int mColorText;//颜色数值

    /**
     * Defaults to false until setIsfresh is called; the getter is isfresh(), with no capital after
     * is.
     */
    private boolean isfresh;

    /**
     * Each list starts null and is set on its own. The setters keep the caller's list object
     * itself, so later changes to it show through the matching getter.
     */
    private List<HomeListLShopsTypeBean> ShopsType;
    private List<HomeListQBuyShopBean> qBuyShopBeen;
    /**
     * Exposed as getNearbyShopBeen and setNearbyShopBeen rather than by the field name, and holds
     * FastShoppingNearbyGoods items.
     */
    private List<FastShoppingNearbyGoods> mShopBeen;
    /**
     * Holds ShopHomePointInfo.ResultBean.PowerPointListBean entries, not plain strings, and is
     * read through getmImageUrl.
     */
    private List<ShopHomePointInfo.ResultBean.PowerPointListBean> mImageUrl;

    public boolean isfresh() {
        return isfresh;
    }

    public void setIsfresh(boolean isfresh) {
        this.isfresh = isfresh;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getmRightImg() {
        return mRightImg;
    }

    public void setmRightImg(int mRightImg) {
        this.mRightImg = mRightImg;
    }

    public int getmLeftImg() {
        return mLeftImg;
    }

    public void setmLeftImg(int mLeftImg) {
        this.mLeftImg = mLeftImg;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmSubTitle() {
        return mSubTitle;
    }

    public void setmSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public int getmImageView() {
        return mImageView;
    }

    public void setmImageView(int mImageView) {
        this.mImageView = mImageView;
    }

    public int getmColorText() {
        return mColorText;
    }

    public void setmColorText(int mColorText) {
        this.mColorText = mColorText;
    }

    public List<HomeListLShopsTypeBean> getShopsType() {
        return ShopsType;
    }

    public void setShopsType(List<HomeListLShopsTypeBean> shopsType) {
        ShopsType = shopsType;
    }

    public List<HomeListQBuyShopBean> getqBuyShopBeen() {
        return qBuyShopBeen;
    }

    public void setqBuyShopBeen(List<HomeListQBuyShopBean> qBuyShopBeen) {
        this.qBuyShopBeen = qBuyShopBeen;
    }

    public List<FastShoppingNearbyGoods> getNearbyShopBeen() {
        return mShopBeen;
    }

    public void setNearbyShopBeen(List<FastShoppingNearbyGoods> shopBeen) {
        mShopBeen = shopBeen;
    }

    public List<ShopHomePointInfo.ResultBean.PowerPointListBean> getmImageUrl() {
        return mImageUrl;
    }


    public void setmImageUrl(List<ShopHomePointInfo.ResultBean.PowerPointListBean> mImageUrl) {
        this.mImageUrl = mImageUrl;
    }
}
