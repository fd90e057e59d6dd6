/*
 * Holds the parsed answer that lists the user's card purchases. data wraps the list, and each
 * entry carries card and title names, start and end times and the paid price, all as strings, plus
 * a status code.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/order/buyCardReportExp: the user's VIP card purchases.
 */
public class CardRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String card_name;
            private String title_name;
            private String startTime;
            private String endTime;
            /**
             * The price is kept as the string from the answer, not as a number, so it is shown
             * exactly as sent.
             */
            private String order_price;
            /** 0 in use, otherwise expired. */
            private int cardStatus;

            public String getCard_name() {
                return card_name;
            }

            public String getTitle_name() {
                return title_name;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getOrder_price() {
                return order_price;
            }

            public int getCardStatus() {
                return cardStatus;
            }
        }
    }
}
