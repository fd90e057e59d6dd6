/*
 * Mirrors one page of the user's set-meal orders: a code, a message and a DataBean whose list
 * holds one ListBean per order. Each ListBean has the order number, status code and text, creation
 * time, total price, goods count, merchant and goods lines. Goods lines reuse ConfirmOrderBean's
 * line type and add goodsId, so each carries a name, count, picture and line total as in the
 * confirmation. All fields have plain getters and setters and nothing is derived here.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/order/setMeal/list: one page of the user's set-meal orders.
 */
public class OrderListBean {
    private int code;
    private String message;
    /**
     * Null when the answer has no data object, so check it before getList.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Null or empty for a page with no orders.
         */
        private List<ListBean> list;

        public static class ListBean {
            /**
             * The order number as text, kept exactly as the server sends it.
             */
            private String orderSn;
            /** 0 unpaid, 1 to use, 2 to evaluate, 3 finished (see FoodAndDrinkOrderViewHolder). */
            private int orderStatus;
            /**
             * The server's wording for the status, separate from the numeric code, and nothing
             * here keeps the two in step.
             */
            private String orderStatusDesc;
            /**
             * Kept as text with no format fixed here, so parse it before comparing dates.
             */
            private String createTime;
            private String totalOrderPrice;
            /**
             * Read as sent, not summed from the lines. For example, lines with goodsNum 2 and 1
             * add up to 3, but this field holds whatever the answer carries.
             */
            private int totalGoodsNum;
            /**
             * Null when the answer has no merchant object, so check it before reading its name or
             * image.
             */
            private MerchantBean merchant;
            /**
             * Declared with the subclass, so a parser fills each line as an OrderListBean line and
             * goodsId is kept.
             */
            private List<OrderDetailsBean> orderDetails;

            public static class MerchantBean {
                /**
                 * Stays 0 when never set.
                 */
                private int id;
                private String name;
                private String imgUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /** A goods line of the order, as in the confirmation, with its goods id. */
            public static class OrderDetailsBean extends ConfirmOrderBean.DataBean.OrderDetailsBean {
                /**
                 * Text here, while CateGoodsDetailBean and GoodsRecommendListBean hold goodsId as
                 * an int, so matching them needs a conversion; for example, String.valueOf(12)
                 * equals "12".
                 */
                private String goodsId;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public int getOrderStatus() {
                // Holds any int the server sends; no check limits it to the four listed statuses.
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public void setOrderStatusDesc(String orderStatusDesc) {
                this.orderStatusDesc = orderStatusDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTotalOrderPrice() {
                return totalOrderPrice;
            }

            public void setTotalOrderPrice(String totalOrderPrice) {
                this.totalOrderPrice = totalOrderPrice;
            }

            public int getTotalGoodsNum() {
                return totalGoodsNum;
            }

            public void setTotalGoodsNum(int totalGoodsNum) {
                this.totalGoodsNum = totalGoodsNum;
            }

            public MerchantBean getMerchant() {
                return merchant;
            }

            public void setMerchant(MerchantBean merchant) {
                this.merchant = merchant;
            }

            public List<OrderDetailsBean> getOrderDetails() {
                // Returns the stored list itself, so a caller's changes alter this bean.
                return orderDetails;
            }

            public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
                this.orderDetails = orderDetails;
            }
        }

        public List<ListBean> getList() {
            // Returns the stored list itself, not a copy.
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
