/*
 * Wraps one page of entries: getData() holds a total and a list of Lists items, each with id,
 * title, content, type, read status and creation time, all read through getters only.
 */
package com.solrorel.shq.bean.freight;

import java.util.List;

/**
 * 公告 / 消息列表
 */
public class FreightAnnouncementRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * total is stored apart from list, so list.size() need not equal it.
         */
        private int total;
        private List<Lists> list;

        public int getTotal() {
            return total;
        }

        public List<Lists> getList() {
            return list;
        }
    }

    public static class Lists {
        private long id;
        private String title;
        private String content;
        /**
         * 0 消息 1 公告
         */
        private int msgType;
        /**
         * 0 未读 1 已读
         */
        private int status;
        /**
         * createTime stays a string and id is a long; nothing here parses entries or orders them
         * by either.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
