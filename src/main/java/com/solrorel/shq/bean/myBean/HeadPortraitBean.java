package com.solrorel.shq.bean.myBean;

import java.util.List;

/**
 * IM profiles of users (rest/user/findBySeqs): status and data.users, one per asked seq.
 */
public class HeadPortraitBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /** The users found. */
    public static class DataBean {
        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        /** One profile: nickname, avatar URL, mobile. */
        public static class UsersBean {
            private String name;
            private String url;
            private String phoneNum;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}
