/*
 * Holds the token answer: a status code, a message and a data object with the user id, token,
 * category and a list of merchant ids. The classes only store values and compute nothing.
 */
package com.solrorel.shq.oto.bean;

import java.util.List;

/**
 * Answer of the oto token call, kept in preferences by NewLoginUtil: the oto user, its token, category (1005 a merchant) and merchant ids.
 */
public class TokenBean {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        private int userId;
        private String token;
        /**
         * A plain int compared by callers; nothing here checks its range, and an unset value reads
         * as 0.
         */
        private int category;
        /**
         * Holds boxed Integers, so unboxing a null entry throws; the list itself is null when
         * unset and may hold more than one id.
         */
        private List<Integer> merIds;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public List<Integer> getMerIds() {
            return merIds;
        }

        public void setMerIds(List<Integer> merIds) {
            this.merIds = merIds;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
