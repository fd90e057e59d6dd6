/*
 * Holds the response of the notification center: a success flag, a message, and a data block with
 * a count and the notification rows. Notification sits directly in the outer class, not inside
 * Data, so it is referenced as NotificationCenterEntity.Notification.
 */
package com.solrorel.shq.bean.AuditoriumBean;

import java.util.List;

/**
 * 通知中心（群主、管理员收到的通知公告）
 */
public class NotificationCenterEntity {

    /**
     * success : true
     * data : {"count":3,"list":[{"id":"1","title":"...","content":"...","groupName":"...","createDate":"2018-01-01 12:00:00","readFlag":"0"}]}
     */

    private boolean success;
    private String message;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NotificationCenterEntity{success=" + success + ", message='" + message + '\'' + ", data=" + data + '}';
    }

    public static class Data {
        private int count;
        private List<Notification> list;

        public int getCount() {
            return count;
        }

        public List<Notification> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "Data{count=" + count + ", list=" + list + '}';
        }
    }

    public static class Notification {
        private String id;
        private String title;
        private String content;
        private String groupName;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * Stays a string in the yyyy-MM-dd HH:mm:ss shape of the sample, so parse it before
         * comparing times.
         */
        public String getCreateDate() {
            return createDate;
        }

        @Override
        public String toString() {
            // Only id and title appear; content, groupName and createDate are left out of the
            // printed form.
            return "Notification{id='" + id + "', title='" + title + "'}";
        }
    }
}
