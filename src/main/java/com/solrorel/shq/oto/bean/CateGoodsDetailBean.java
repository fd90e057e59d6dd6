/*
 * Mirrors the JSON answer listing one merchant's set meals: a code, a message and a list of
 * DataBean. Each DataBean has an id, a name, a description, two prices as text, picture addresses,
 * and the meal's contents as MealsDetailBean lines of name, count and text. Every field has a
 * plain getter and setter, so the bean only carries values and computes nothing.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/goods/cateGoods/cateGoodsDetail: the set meals of one merchant.
 */
public class CateGoodsDetailBean {
    private int code;
    private String message;
    /**
     * A bare list, not wrapped in an object as in some sibling answers; it is null when the answer
     * has no data array.
     */
    private List<DataBean> data;

    public static class DataBean {
        /**
         * Stays 0 when never set.
         */
        private int goodsId;
        private String goodsName;
        private String goodsDesc;
        /**
         * Both prices stay as the server's text, for example "29.90". Arithmetic or comparison
         * needs parsing first, such as new BigDecimal("29.90").
         */
        private String retailPrice;
        private String marketPrice;
        /**
         * Holds address strings and may be null or empty, so reading index 0 needs a size check.
         */
        private List<String> picUrls;
        /**
         * The meal's contents line by line; null when the answer leaves it out.
         */
        private List<MealsDetailBean> mealsDetail;

        public static class MealsDetailBean {
            private String name;
            /**
             * Kept as text, for example "2", so it must be parsed before comparing counts or
             * adding them.
             */
            private String num;
            private String text;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public List<String> getPicUrls() {
            // Returns the stored list itself, so a caller's changes alter this bean.
            return picUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        public List<MealsDetailBean> getMealsDetail() {
            return mealsDetail;
        }

        public void setMealsDetail(List<MealsDetailBean> mealsDetail) {
            this.mealsDetail = mealsDetail;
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

    public List<DataBean> getData() {
        // Returns the stored list itself, not a copy.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
