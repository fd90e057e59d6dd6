/*
 * Reply of a shop's news list: status and msg come from PerBaseEntity, plus a list of items with
 * an id, a title and a time. Unlike the record classes, the id here is a String, so compare ids
 * with equals. The time is kept as the string it was given.
 */
package com.solrorel.shq.bean.perimeter;

import java.util.List;

/**
 * 商家资讯列表 (/rest/shop/titlemessagelist)
 */
public class PerInformationEntity extends PerBaseEntity {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 一条资讯: id、标题与发布时间
     */
    public static class Data {

        private String id;
        private String title;
        private String addtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
