/*
 * Holds the response carrying a group's latest or offline messages: a success flag, a message and
 * a list of message rows. Unlike the other auditorium beans, its outer fields have setters, so the
 * response can be built or changed in code. The rows themselves stay read-only.
 */
package com.solrorel.shq.bean.AuditoriumBean;

import java.util.List;

/**
 * 大讲堂群消息（最新消息、离线消息）
 */
public class GetQroupNewsEntity {

    /**
     * success : true
     * message : 请求成功
     * data : [{"id":"...","chatLogId":"...","groupId":"...","name":"...","sendDetail":"...","msgflag":"1","delFlag":"0","headPortraitUrl":"...","updateDate":"2018-01-01 12:00:00"}]
     */

    private boolean success;
    private String message;
    private List<Data> data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One message row. msgflag decides how sendDetail is read: with msgflag "2", sendDetail is an
     * image address, and with "1" it is the text itself. Every field is a String and is null when
     * not set.
     */
    public static class Data {
        private String id;//消息id
        private String chatLogId;//离线记录id
        private String groupId;
        private String name;//发送人
        private String sendDetail;//消息内容：文字、图片地址或语音地址
        private String msgflag;//1文字 2图片 3语音
        private String delFlag;//2已撤回
        private String headPortraitUrl;
        private String updateDate;//yyyy-MM-dd HH:mm:ss

        public String getId() {
            return id;
        }

        public String getChatLogId() {
            return chatLogId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getSendDetail() {
            return sendDetail;
        }

        public String getMsgflag() {
            return msgflag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Lists every field wrapped in single quotes, so a field that was never set prints as
         * 'null' rather than being left out.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id='" + id + '\'' +
                    ", chatLogId='" + chatLogId + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", name='" + name + '\'' +
                    ", sendDetail='" + sendDetail + '\'' +
                    ", msgflag='" + msgflag + '\'' +
                    ", delFlag='" + delFlag + '\'' +
                    ", headPortraitUrl='" + headPortraitUrl + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    '}';
        }
    }
}
