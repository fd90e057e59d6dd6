/*
 * Declares its own status and a list of nested DataBean messages instead of extending Root;
 * callers read getData() and then each item's content, send time and type.
 */
package com.solrorel.shq.bean.cate;

import java.util.List;

/**
 * Answer of /services/messages/loadMessage/: the user's catering messages; megType tells the kind.
 */
public class CateUserMassageBean {
    private int status;
    private List<DataBean> data;

    /**
     * Static, so each message can be created without an outer CateUserMassageBean.
     */
    public static class DataBean {
        private String content;
        private String sendTime;
        /**
         * megType is an int, so an absent type reads as 0 and cannot be told apart from a real
         * type 0; sendTime stays an unparsed string.
         */
        private int megType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getMegType() {
            return megType;
        }

        public void setMegType(int megType) {
            this.megType = megType;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
