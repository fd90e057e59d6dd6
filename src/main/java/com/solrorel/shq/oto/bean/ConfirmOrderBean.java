/*
 * Mirrors the JSON answer that prices an order before it is submitted: a code, a message and one
 * DataBean. The DataBean holds the merchant id, the order's price figures as text, and one
 * OrderDetailsBean per goods line with its name, count, picture and line total. OrderListBean's
 * goods lines extend OrderDetailsBean, so changes to its fields or accessors show up there too.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/order/setMeal/confirmOrder: the order lines and prices before submitting.
 */
public class ConfirmOrderBean {
    private int code;
    private String message;
    /**
     * Null when the answer has no data object, so check it before reading any price.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Stays 0 when never set.
         */
        private int merId;
        /**
         * orderPrice, totalOrderPrice, discountPrice, couponBalance and deductionPrice are
         * separate figures from the server. This class computes none of them from the others, so
         * any sum shown must be parsed, for example new BigDecimal("30.00").subtract(new
         * BigDecimal("5.00")) gives 25.00.
         */
        private String orderPrice;
        private String totalOrderPrice;
        private String discountPrice;
        private String couponBalance;
        private String deductionPrice;
        /**
         * Null or empty when the order has no lines; it is kept in the answer's order.
         */
        private List<OrderDetailsBean> orderDetails;

        /**
         * Public and static so that OrderListBean's line type can extend it. Its private fields
         * are reached there only through these accessors.
         */
        public static class OrderDetailsBean {
            private String goodsName;
            /**
             * An int, so a missing count reads as 0.
             */
            private int goodsNum;
            private String picUrl;
            /**
             * The line's total as text, independent of goodsNum here, so nothing checks that it
             * matches count times unit price.
             */
            private String totalPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }
        }

        public int getMerId() {
            return merId;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getTotalOrderPrice() {
            return totalOrderPrice;
        }

        public void setTotalOrderPrice(String totalOrderPrice) {
            this.totalOrderPrice = totalOrderPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCouponBalance() {
            return couponBalance;
        }

        public void setCouponBalance(String couponBalance) {
            this.couponBalance = couponBalance;
        }

        public String getDeductionPrice() {
            return deductionPrice;
        }

        public void setDeductionPrice(String deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            // Returns the stored list itself, so a caller's changes alter this bean.
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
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
