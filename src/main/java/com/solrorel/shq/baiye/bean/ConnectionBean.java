/*
 * Holds one page of the user's connection records. The page carries totalCount next to the list,
 * so a count is available without the list's size. Each entry is a flat set of profile and benefit
 * fields, read through getters only.
 */
package com.solrorel.shq.baiye.bean;

import java.util.List;

/**
 * Answer of /api/user/queryByLevel: one page of the user's connections.
 */
public class ConnectionBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * totalCount reads 0 if the answer omits it; it is not derived from the list.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String mobile;
            private String wechatOpenid;
            /**
             * levelId and inviteNum are ints that default to 0 when absent, so an explicit 0
             * cannot be told apart from a missing value.
             */
            private int levelId;
            private int inviteNum;
            private long createTime;
            /**
             * Both benefit amounts are kept as the strings sent, with no parsing or rounding in
             * this class.
             */
            private String lastMonthBenefit;
            private String totalBenefit;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWechatOpenid() {
                return wechatOpenid;
            }

            public int getLevelId() {
                return levelId;
            }

            public int getInviteNum() {
                return inviteNum;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getLastMonthBenefit() {
                return lastMonthBenefit;
            }

            public String getTotalBenefit() {
                return totalBenefit;
            }
        }
    }
}
