/*
 * Holds the parsed answer listing store-management entries: a status code, a message and a list of
 * entries, each with a name, an icon address and a jump target. It has no logic, since every
 * getter returns what its setter stored, and unset fields keep Java defaults, so code is 0 and the
 * rest null.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/basic/queryApplications: the store-management entries.
 */
public class QueryApplicationsBean {
    private int code;
    private String message;
    /**
     * Null until set, so an empty list and an unset one are different cases for anyone reading it.
     */
    private List<DataBean> data;

    public static class DataBean {
        private String name;
        private String iconUrl;
        private String jumpTarget;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getJumpTarget() {
            return jumpTarget;
        }

        public void setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
