/*
 * Holds the parsed answer of the phone-number lookup: a status code, a message and a list with one
 * Data entry per queried number, each with its number, user_seq and url. There are only getters,
 * so values arrive only through field-level parsing.
 */
package com.solrorel.shq.hxease.domain;

import java.util.List;

/**
 * 按手机号查找即时通讯用户（/rest/user/checkUserExistFromPhoneNum）
 */
public class MobileSearch {

    /**
     * status : 200
     * msg : 成功
     * data : [{"phoneNum":"13800138000","user_seq":"10001","url":"http://..."}]，不存在的号码 user_seq 为 ""
     */

    private int status;
    private String msg;
    /**
     * Null when the answer has no data array.
     */
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String phoneNum;
        private String user_seq;
        private String url;

        public String getPhoneNum() {
            return phoneNum;
        }

        /**
         * An empty string, not null, marks a number with no account, so callers must test for
         * emptiness as well as null.
         */
        public String getUser_seq() {
            return user_seq;
        }

        public String getUrl() {
            return url;
        }
    }
}
