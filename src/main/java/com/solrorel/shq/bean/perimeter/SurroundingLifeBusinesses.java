/*
 * Holds a status code, a message and one Data block whose lists field carries the item records.
 * SurroundingLifeBusinesses is the envelope, Data the paged block and Lists a single item. All
 * three are mutable holders filled through setters and read back through getters, with no
 * validation or derived values. Data and Lists are non-static inner classes, so plain Java code
 * creates them as outer.new Data() and data.new Lists(), and each toString nests the level below.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * Description:周边生活服务商户实体js对象
 */

public class SurroundingLifeBusinesses {

    private int status;
    private String msg;
    /**
     * Null until setData runs, so getData().getLists() on an unset envelope throws
     * NullPointerException.
     */
    private Data data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SurroundingLifeBusinesses{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        /**
         * total is an int while count and pageIndex are Strings, so comparing count with total or
         * doing page arithmetic needs a parse in the caller, which fails on text that is not a
         * number.
         */
        private int total;
        private String count;
        /**
         * Each element of lists is a single Lists item, not a list of its own.
         */
        private List<Lists> lists;
        private String pageIndex;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setLists(List<Lists> lists) {
            this.lists = lists;
        }

        public List<Lists> getLists() {
            return lists;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "total=" + total +
                    ", count='" + count + '\'' +
                    ", lists=" + lists +
                    ", pageIndex='" + pageIndex + '\'' +
                    '}';
        }

        /**
         * One item. rownum and SEQ are separate int fields, both 0 when unset, and nothing here
         * derives rownum from an item's position in Data.lists.
         */
        public class Lists {

            private int rownum;
            /**
             * distance is a double defaulting to 0.0, so an unset distance reads the same as zero,
             * and no unit for it is fixed anywhere in this class.
             */
            private double distance;
            private String smallfanwei;
            private String keyword;
            private String adressdetail;
            private int SEQ;
            private String shopname;
            private String mobile;

            public void setRownum(int rownum) {
                this.rownum = rownum;
            }

            public int getRownum() {
                return rownum;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public double getDistance() {
                return distance;
            }

            public void setSmallfanwei(String smallfanwei) {
                this.smallfanwei = smallfanwei;
            }

            public String getSmallfanwei() {
                return smallfanwei;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setAdressdetail(String adressdetail) {
                this.adressdetail = adressdetail;
            }

            public String getAdressdetail() {
                return adressdetail;
            }

            public void setSEQ(int SEQ) {
                this.SEQ = SEQ;
            }

            public int getSEQ() {
                return SEQ;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShopname() {
                return shopname;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile() {
                return mobile;
            }

            @Override
            public String toString() {
                // distance prints in Java's default double form, for example 1.5, or 1.0E7 for ten
                // million.
                return "Lists{" +
                        "rownum=" + rownum +
                        ", distance=" + distance +
                        ", smallfanwei='" + smallfanwei + '\'' +
                        ", keyword='" + keyword + '\'' +
                        ", adressdetail='" + adressdetail + '\'' +
                        ", SEQ=" + SEQ +
                        ", shopname='" + shopname + '\'' +
                        ", mobile='" + mobile + '\'' +
                        '}';
            }
        }
    }
}
