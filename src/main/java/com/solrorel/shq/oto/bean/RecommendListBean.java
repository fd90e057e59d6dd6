/*
 * Holds the recommended-shop answer: code and message at the top, then a data object that wraps
 * the list of shops, so reaching a shop goes through getData().getList(). Each shop carries its
 * merId, name, logo address, average price, average score and shopTag. No method here computes
 * anything; each returns or stores one field.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/shop/merchant/recommendList: recommended shops; shopTag "1" marks a featured shop.
 */
public class RecommendListBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        /**
         * Null until set; it adds one extra level between the answer and the shops.
         */
        private List<ListBean> list;

        public static class ListBean {
            private int merId;
            private String name;
            private String logoUrl;
            /**
             * Price and score are text as received, so sorting or arithmetic on them needs
             * parsing, and null stands for unset.
             */
            private String avgPrice;
            private String avgScore;
            /**
             * A string, so a check for "1" must use equals rather than ==, and an unset tag is
             * null, which matches no value.
             */
            private String shopTag;

            public int getMerId() {
                return merId;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getShopTag() {
                return shopTag;
            }

            public void setShopTag(String shopTag) {
                this.shopTag = shopTag;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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
