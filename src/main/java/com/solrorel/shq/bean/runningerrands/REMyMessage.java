/*
 * Holds the decoded answer of a message-list request: a result code, its text, and a data object
 * with the paging numbers and the messages of one page. The types only have getters, so every
 * value is the one the decoded answer put there. Fields the answer leaves out keep their Java
 * defaults: 0 for numbers and null for texts and the list.
 */
package com.solrorel.shq.bean.runningerrands;

import java.util.List;

/**
 * One page of messages. pageNo is the number of pages (0 when there are none).
 */
public class REMyMessage {

    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pageNo;
        /**
         * total has no getter, so only pageNo and the list can be read from outside.
         */
        private int total;
        private List<ListBean> list;

        public int getPageNo() {
            return pageNo;
        }

        /**
         * Null, not an empty list, when the answer has no list key, so check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long id;
            /**
             * A plain int code for the kind of message; this class gives no meaning to its values.
             */
            private int msgType;
            private String title;
            private String content;
            private String createTime;

            public long getId() {
                return id;
            }

            public int getMsgType() {
                return msgType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
