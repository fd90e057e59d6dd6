/*
 * Holds the response of the auditorium group list: a success flag, a message, and a data block
 * with a count and the group rows. Every value is read through getters only. The flag fields are
 * strings such as "0", "1" or "2", so compare them as text, not as numbers.
 */
package com.solrorel.shq.bean.AuditoriumBean;

import java.util.List;

/**
 * 大讲堂群列表
 */
public class AuditoriumListBean {

    /**
     * success : true
     * message : 请求成功
     * data : {"count":1,"list":[{"id":"1","name":"...","groupInfo":"...","notice":"...","personCount":"12","managerFlag":"2","replyFlag":"1","groupPersonFlag":"1","headPortraitUrl":"..."}]}
     */

    private boolean success;
    private String message;
    private DataBean data;

    /**
     * Uses the is- prefix for the boolean, while the other auditorium beans use getSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is taken from the response as sent and is not derived from list, so nothing checks
         * the two against each other.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One group row. Every field is a String, counts and flags included, so a key absent from
         * the response leaves null rather than 0.
         */
        public static class ListBean {
            private String id;
            private String name;//群名称
            private String groupInfo;//群介绍
            private String notice;//群公告
            /**
             * Kept as text, as in the sample "12", so parse it before doing arithmetic with it.
             */
            private String personCount;//群人数
            private String managerFlag;//0非群成员 1普通成员/管理员 2群主
            private String replyFlag;//0无回复权限 1有回复权限
            private String groupPersonFlag;//0 不能查看群成员
            private String headPortraitUrl;//群头像

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroupInfo() {
                return groupInfo;
            }

            public String getNotice() {
                return notice;
            }

            public String getPersonCount() {
                return personCount;
            }

            public String getManagerFlag() {
                return managerFlag;
            }

            public String getReplyFlag() {
                return replyFlag;
            }

            public String getGroupPersonFlag() {
                return groupPersonFlag;
            }

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }
        }
    }
}
