/*
 * Holds one page of withdrawal records as nested holders: the page wraps a list, and each entry
 * carries an amount as text and three times. Nothing here sets the fields; they are only read
 * through getters.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/withdraw/list: one page of the user's withdrawals.
 */
public class CashwithdrawalBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * The list stays null when the answer has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String amountStr;
            /**
             * The three times are longs that read 0 when the answer omits them.
             */
            private long createTime;
            private long checkTime;
            private long payTime;

            public String getAmountStr() {
                return amountStr;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getCheckTime() {
                return checkTime;
            }

            public long getPayTime() {
                return payTime;
            }
        }
    }
}
