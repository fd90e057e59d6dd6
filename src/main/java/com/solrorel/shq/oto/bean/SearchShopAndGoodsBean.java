/*
 * Models the search answer as three levels: the answer with code and message, a data object with
 * the list of matching shops, and under each shop its list of matching goods. Each shop has merId,
 * name, logo address, score, sales and distance, and each good repeats a merId beside its own id,
 * name, picture address and retail price. The classes only store and return values, so the
 * grouping of goods under shops is whatever the answer supplied.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/search/merchant/searchShopAndGoods: shops matching the keyword, each with its matching goods.
 */
public class SearchShopAndGoodsBean {
    private int code;
    private String message;
    /**
     * Null until set.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Holds the shops and is reached by getData().getList(), with null possible at either step
         * when not set.
         */
        private List<ListBean> list;

        public static class ListBean {
            private int merId;
            private String name;
            private String logoUrl;
            /**
             * Score is a float, while sales and distance stay text as received, so a missing score
             * reads as 0.0, the same as a real zero.
             */
            private float score;
            private String sales;
            /**
             * Distance is text; nothing here converts or formats it.
             */
            private String distance;
            /**
             * Null when unset, so code iterating it checks for null first.
             */
            private List<GoodsInfoListBean> goodsInfoList;

            public static class GoodsInfoListBean {
                private int id;
                /**
                 * The good carries its own merId, so it can be matched to a shop without the
                 * enclosing entry, but nothing here checks that it equals the parent shop's merId.
                 */
                private int merId;
                private String name;
                private String primaryPicUrl;
                /**
                 * Price as text, so parse it before any arithmetic and expect null if it is unset.
                 */
                private String retailPrice;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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
            }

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

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public List<GoodsInfoListBean> getGoodsInfoList() {
                return goodsInfoList;
            }

            public void setGoodsInfoList(List<GoodsInfoListBean> goodsInfoList) {
                this.goodsInfoList = goodsInfoList;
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
