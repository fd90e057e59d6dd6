/*
 * Carries the sub-category answer: a code, a message and a list of entries with id, name, picture
 * address and a choice flag. No logic runs here, values pass through getters and setters
 * unchanged, and unset fields stay at 0, false or null.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of /api/basic/queryCategoryTwoList: the catering sub-categories; choice marks the one picked on screen.
 */
public class QueryCategoryTwoListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public static class DataBean {
        private int id;
        private String name;
        private String imageUrl;
        /**
         * Starts false on each new entry, and the setter changes only this entry, so marking one
         * entry picked does not clear the flag on any other.
         */
        private boolean choice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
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
