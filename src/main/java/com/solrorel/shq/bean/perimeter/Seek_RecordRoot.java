/*
 * Reply of the nearby search history: status and msg come from PerBaseEntity, plus a list of
 * records, each with its own id, the keyword, the last search time and a count. Unlike the browse
 * and dial records, each entry is keyed by its own id and not by a shop's fmseq.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 周边搜索记录列表 (/rest/sh/recods/searchs.json)
 */
public class Seek_RecordRoot extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一条搜索记录: 记录 id、关键字、最近搜索时间与搜索次数
     */
    public static class Data {

        private int id;
        private String keyword;
        /**
         * The time is kept as the string it was given and is not parsed.
         */
        private String addtime;
        private int search_count;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getSearch_count() {
            return search_count;
        }

        public void setSearch_count(int search_count) {
            this.search_count = search_count;
        }
    }
}
