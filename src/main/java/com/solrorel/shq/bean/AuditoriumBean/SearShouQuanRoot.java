/*
 * Holds the result of searching group members by mobile number or name: a message and the matching
 * rows with each member's flags. There is no success flag, so the message, either "OK" or "无数据",
 * tells whether rows came back.
 */
package com.solrorel.shq.bean.AuditoriumBean;

import java.util.List;

/**
 * 按手机号或姓名搜索群成员
 */
public class SearShouQuanRoot {

    /**
     * message : OK（没有结果时为 "无数据"）
     * data : [{"id":"10002","name":"...","mobile":"...","managerFlag":"0","replyFlag":"0","grabReplyFlag":"0"}]
     */

    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One match. It has the same fields as GroupMemberEntity's member row minus region, type and
     * avatar, and all of them are kept as strings.
     */
    public static class Data {
        private String id;
        private String name;
        private String mobile;
        private String managerFlag;
        private String replyFlag;
        private String grabReplyFlag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getManagerFlag() {
            return managerFlag;
        }

        public String getReplyFlag() {
            return replyFlag;
        }

        public String getGrabReplyFlag() {
            return grabReplyFlag;
        }
    }
}
