/*
 * Holds one page of income entries, each a type code, a profit amount kept as text and a creation
 * time, read through getters only.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/benefit/list: one page of the user's income entries.
 */
public class IncomeBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** 1 card sale, 2 consumption share. */
            private int type;
            /**
             * profit is a string, so it stays exactly as sent, with no numeric rounding here.
             */
            private String profit;
            private long createTime;

            public int getType() {
                return type;
            }

            public String getProfit() {
                return profit;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
