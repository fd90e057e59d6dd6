/*
 * Mirrors the recommended set-meals answer: a code, a message and a DataBean whose list holds each
 * meal's id, name, merchant id, main picture and retail price. Each meal also carries a nested
 * MerchantBean with the merchant's logo, name and score. Every field has a plain getter and
 * setter, so the bean only carries values and keeps no rules between fields.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/goods/recommendList: recommended set meals with their merchant.
 */
public class GoodsRecommendListBean {
    private int code;
    private String message;
    /**
     * Null when the answer has no data object, so check it before getList.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Null or empty when there are no recommendations.
         */
        private List<ListBean> list;

        public static class ListBean {
            /**
             * Stays 0 when never set, as does merId.
             */
            private int goodsId;
            private String goodsName;
            /**
             * A plain id beside the nested merchant; nothing here keeps it consistent with the
             * merchant object.
             */
            private int merId;
            private String primaryPicUrl;
            /**
             * The price as text, for example "19.90"; parse it before sorting or comparing.
             */
            private String retailPrice;
            /**
             * Null when the answer has no merchant object for the meal, so check it before
             * getMerName or getLogoUrl.
             */
            private MerchantBean merchant;

            public static class MerchantBean {
                private String logoUrl;
                private String merName;
                /**
                 * The score as text, for example "4.5", so parse it with Double.parseDouble before
                 * comparing.
                 */
                private String score;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public void setLogoUrl(String logoUrl) {
                    this.logoUrl = logoUrl;
                }

                public String getMerName() {
                    return merName;
                }

                public void setMerName(String merName) {
                    this.merName = merName;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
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

            public int getMerId() {
                return merId;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public String getPrimaryPicUrl() {
                return primaryPicUrl;
            }

            public void setPrimaryPicUrl(String primaryPicUrl) {
                this.primaryPicUrl = primaryPicUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public MerchantBean getMerchant() {
                return merchant;
            }

            public void setMerchant(MerchantBean merchant) {
                this.merchant = merchant;
            }
        }

        public List<ListBean> getList() {
            // Returns the stored list itself, so a caller's changes alter this bean.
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
