/*
 * Models one page of messages: the shared status and message, a DataBean with a ListBean list, and
 * for each message its id, title, text, time, an answer flag and related GongBean entries. checked
 * is the only field with a setter, so list code can mark a selection without changing other
 * fields.
 */
package com.solrorel.shq.bean.job.my;

import com.solrorel.shq.bean.job.JobSimpleBean;

import java.util.List;

/**
 * One page of received or sent messages (/rest/position/findAll.json, /rest/send/findAll.json).
 */
public class JobReceptionMessageBean extends JobSimpleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message; checked is the list's own selection.
         */
        public static class ListBean {
            private int id;
            private String title;
            private String contenttxt;
            private String addtime;
            /**
             * answeryn is kept as text, not a boolean, so compare its string value.
             */
            private String answeryn;
            /**
             * gong is a list, so a message may hold zero, one or more positions; guard against
             * null or empty before reading a shop name.
             */
            private List<GongBean> gong;
            private boolean checked;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContenttxt() {
                return contenttxt;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAnsweryn() {
                return answeryn;
            }

            public List<GongBean> getGong() {
                return gong;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * The position the message is about.
             */
            public static class GongBean {
                private String shopname;

                public String getShopname() {
                    return shopname;
                }
            }
        }
    }
}
