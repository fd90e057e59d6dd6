/*
 * Renewal-card response: errno, errmsg and data holding a list of cards. Each card has an order
 * price, names and an int card type behind getters and setters. Fields stay at Java defaults until
 * set: null objects and 0 ints.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

public class ReNewCard {

    private int errno;
    private DataBean data;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Returns null until setData runs.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean {
        private List<RenewalCardListBean> renewalCardList;

        /**
         * Returns the stored list reference, or null if it was never set.
         */
        public List<RenewalCardListBean> getRenewalCardList() {
            return renewalCardList;
        }

        public void setRenewalCardList(List<RenewalCardListBean> renewalCardList) {
            this.renewalCardList = renewalCardList;
        }

        /**
         * One renewal card.
         */
        public static class RenewalCardListBean {

            /**
             * The price is a String, so any sum or comparison needs parsing first.
             */
            private String order_price;
            private String card_name;
            private String title_name;
            /**
             * Card type is a plain int with no fixed set of values here.
             */
            private int cardType;

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }
        }
    }
}
