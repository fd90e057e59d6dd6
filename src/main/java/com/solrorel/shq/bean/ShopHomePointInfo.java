/*
 * Each class here is a mutable holder whose setters store values unchanged and whose getters
 * return them unchanged. The outer object reaches its list of entries through getResult and then
 * getPowerPointList. None of the three classes declares a serialVersionUID, so the runtime derives
 * one from each class's structure. As a result, adding, removing or retyping a field makes
 * previously serialized instances unreadable. The outer class does not override toString, so
 * printing it shows Object's default class-name-and-hash form; the two nested classes print their
 * fields.
 */
package com.solrorel.shq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a code, a message, a ResultBean and a response time. All three classes in this file
 * implement Serializable.
 */
public class ShopHomePointInfo implements Serializable {

    /**
     * An int that reads 0 until setCode is called.
     */
    private int code;
    private String msg;


    private ResultBean result;


    /**
     * The field name starts with a capital letter, but its accessors still follow the
     * getResponseTime and setResponseTime pattern. It defaults to 0L.
     */
    private long ResponseTime;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no ResultBean was set, so chained calls such as
     * getResult().getPowerPointList() need a null check.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public long getResponseTime() {
        return ResponseTime;
    }

    public void setResponseTime(long ResponseTime) {
        this.ResponseTime = ResponseTime;
    }

    public static class ResultBean implements Serializable {
        /**
         * Null until setPowerPointList runs. The setter stores the caller's list itself, not a
         * copy.
         */
        private List<PowerPointListBean> PowerPointList;


        @Override
        public String toString() {
            // Prints the list through List.toString, which calls PowerPointListBean.toString for
            // each element, or prints null when the list is unset.
            return "ResultBean{" +
                    "PowerPointList=" + PowerPointList +
                    '}';
        }

        public List<PowerPointListBean> getPowerPointList() {
            return PowerPointList;
        }

        public void setPowerPointList(List<PowerPointListBean> PowerPointList) {
            this.PowerPointList = PowerPointList;
        }

        /**
         * Static nested, so instances need no enclosing ResultBean or ShopHomePointInfo.
         */
        public static class PowerPointListBean implements Serializable {

            private int Id;
            private String DealerId;
            private String PowerPointUrl;
            private String ActivityUrl;
            private int Sort;
            private int ImgType;
            private int PType;
            /**
             * The only boxed field in this class: unlike the int fields, it can be null. Assigning
             * getIType() to an int when it is null throws NullPointerException.
             */
            private Integer IType;

            @Override
            public String toString() {
                // For example, Id 3 with all other fields unset prints as PowerPointListBean{Id=3,
                // DealerId='null', PowerPointUrl='null', ActivityUrl='null', Sort=0, ImgType=0,
                // PType=0, IType=null}.
                return "PowerPointListBean{" +
                        "Id=" + Id +
                        ", DealerId='" + DealerId + '\'' +
                        ", PowerPointUrl='" + PowerPointUrl + '\'' +
                        ", ActivityUrl='" + ActivityUrl + '\'' +
                        ", Sort=" + Sort +
                        ", ImgType=" + ImgType +
                        ", PType=" + PType +
                        ", IType=" + IType +
                        '}';
            }

            public Integer getIType() {
                return IType;
            }

            public void setIType(Integer IType) {
                this.IType = IType;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getDealerId() {
                return DealerId;
            }

            public void setDealerId(String DealerId) {
                this.DealerId = DealerId;
            }

            public String getPowerPointUrl() {
                return PowerPointUrl;
            }

            public void setPowerPointUrl(String PowerPointUrl) {
                this.PowerPointUrl = PowerPointUrl;
            }

            public String getActivityUrl() {
                return ActivityUrl;
            }

            public void setActivityUrl(String ActivityUrl) {
                this.ActivityUrl = ActivityUrl;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getImgType() {
                return ImgType;
            }

            public void setImgType(int ImgType) {
                this.ImgType = ImgType;
            }

            public int getPType() {
                return PType;
            }

            public void setPType(int PType) {
                this.PType = PType;
            }
        }

    }
}
