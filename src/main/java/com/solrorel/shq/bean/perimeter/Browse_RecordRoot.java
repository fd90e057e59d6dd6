/*
 * Reply of the nearby browse history. It inherits status and msg from PerBaseEntity and adds a
 * list of records, each naming a shop by fmseq with its name, last browse time and browse count.
 * All members have plain getters and setters, and data stays null until set.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边浏览记录列表 (/rest/sh/recods/browselist.json)
 */
public class Browse_RecordRoot extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一条浏览记录: 商家 fmseq、名称、最近浏览时间与浏览次数
     */
    public static class Data {

        private int fmseq;
        private String shopname;
        /**
         * The time is kept exactly as the string it was given, without parsing it into a date.
         */
        private String addtime;
        /**
         * This is a whole-number count, and it is 0 until set.
         */
        private int browse_count;

        public int getFmseq() {
            return fmseq;
        }

        public void setFmseq(int fmseq) {
            this.fmseq = fmseq;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(int browse_count) {
            this.browse_count = browse_count;
        }
    }
}
