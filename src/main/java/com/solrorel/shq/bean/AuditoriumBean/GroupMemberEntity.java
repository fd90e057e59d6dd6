/*
 * Holds the response of a group's member list: a success flag, a message, and a data block with a
 * count and the member rows. Only the member row is Serializable. It is a static nested class with
 * String fields only, so it can be serialized without the enclosing beans. The message has no
 * getter and shows up only through toString.
 */
package com.solrorel.shq.bean.AuditoriumBean;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员列表
 */
public class GroupMemberEntity {

    /**
     * success : true
     * data : {"count":2,"list":[{"id":"10001","name":"...","mobile":"...","type":"1","province":"...","city":"...","area":"...","managerFlag":"2","replyFlag":"1","grabReplyFlag":"0","headPortraitUrl":"..."}]}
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

    /**
     * Nests the Data toString, which prints each member through List.toString, so one call dumps
     * the whole response.
     */
    @Override
    public String toString() {
        return "GroupMemberEntity{success=" + success + ", message='" + message + '\'' + ", data=" + data + '}';
    }

    public static class Data {
        /**
         * Member total from the response, kept apart from list and not checked against its size.
         */
        private int count;
        private List<GroupMemberList> list;

        public int getCount() {
            return count;
        }

        public List<GroupMemberList> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "Data{count=" + count + ", list=" + list + '}';
        }

        public static class GroupMemberList implements Serializable {
            private String id;//成员 seq
            private String name;
            private String mobile;
            private String type;//1代理商 2线下服务中心 3特权成员
            private String province;
            private String city;
            private String area;
            /**
             * Here 0 is an ordinary member, while managerFlag in AuditoriumListBean uses 0 for a
             * non-member and 1 for member or admin. Check which bean a flag came from before
             * comparing it.
             */
            private String managerFlag;//0普通成员 1管理员 2群主
            private String replyFlag;//0无回复权限 1有回复权限
            private String grabReplyFlag;//管理员是否抢回复 0否 1是
            private String headPortraitUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getType() {
                return type;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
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

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }

            /**
             * Prints every field except headPortraitUrl.
             */
            @Override
            public String toString() {
                return "GroupMemberList{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", type='" + type + '\'' +
                        ", province='" + province + '\'' +
                        ", city='" + city + '\'' +
                        ", area='" + area + '\'' +
                        ", managerFlag='" + managerFlag + '\'' +
                        ", replyFlag='" + replyFlag + '\'' +
                        ", grabReplyFlag='" + grabReplyFlag + '\'' +
                        '}';
            }
        }
    }
}
