/*
 * Nests the users one level down: getData().getUsers() gives a list of Users, each with a seq, a
 * name and an avatar url; every member has a getter only.
 */
package com.solrorel.shq.bean.fastshopping;

import java.util.List;

/**
 * Answer of the IM profile look-up (/rest/user/findBySeqs): status 200 with the users' names and
 * avatar urls.
 */
public class FriendsEntity {
    private int status;
    private String msg;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Users> users;

        public List<Users> getUsers() {
            return users;
        }
    }

    /**
     * Users is a sibling of Data, not nested inside it; seq is a string, so matching a user to a
     * seq needs equals, not ==.
     */
    public static class Users {
        private String seq;
        private String name;
        private String url;

        public String getSeq() {
            return seq;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
