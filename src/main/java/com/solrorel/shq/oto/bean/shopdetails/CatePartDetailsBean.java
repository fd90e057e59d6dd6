/*
 * Holds the shop-details answer: code and message, then a data object with the shop's name, logo
 * address, status text, address, average spend, notice, lat, lng, phone, a collected flag and the
 * dish list. The dishes reuse ShopDetailsFoodBean, so a change there changes this answer's shape
 * too. Nothing here computes or checks anything.
 */
package com.solrorel.shq.oto.bean.shopdetails;

import java.util.List;

/**
 * Answer of /api/shop/merchantDetails/selectCatePartDetails: the shop, whether the user collected it, and its dishes.
 */
public class CatePartDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        private String merchantName;
        private String logoUrl;
        /**
         * Status is given as text, not a code, and nothing maps it to any state.
         */
        private String statusValue;
        private String address;
        /**
         * Average spend as text, with no unit or number format fixed here.
         */
        private String averageConsume;
        private String notice;
        /**
         * lat and lng are text, so parse them before any numeric use and expect null when unset.
         */
        private String lat;
        private String lng;
        /**
         * Phone number text; nothing checks its format.
         */
        private String mobile;
        /**
         * Defaults to false, so an unset flag reads the same as not collected; its accessors keep
         * the is prefix as isIsCollect and setIsCollect.
         */
        private boolean isCollect;
        /**
         * Dish list of ShopDetailsFoodBean that is null when unset, so check it before iterating.
         */
        private List<ShopDetailsFoodBean> goodsPartInfoVOS;

        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getStatusValue() {
            return statusValue;
        }

        public void setStatusValue(String statusValue) {
            this.statusValue = statusValue;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAverageConsume() {
            return averageConsume;
        }

        public void setAverageConsume(String averageConsume) {
            this.averageConsume = averageConsume;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public List<ShopDetailsFoodBean> getGoodsPartInfoVOS() {
            return goodsPartInfoVOS;
        }

        public void setGoodsPartInfoVOS(List<ShopDetailsFoodBean> goodsPartInfoVOS) {
            this.goodsPartInfoVOS = goodsPartInfoVOS;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
