/*
 * Has the same layout as MacrotaxonomyBean: getData().getTwoType() yields the genres of the
 * requested category, each with an id and a name, through getters only.
 */
package com.solrorel.shq.bean.departmentstore;

import java.util.List;

/**
 * Answer of productGenreMongo/findProductGenre?pId=: the genres under one category.
 */
public class SubclassificationBean {

    private int code;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TwoTypeBean> twoType;

        public List<TwoTypeBean> getTwoType() {
            return twoType;
        }

        public static class TwoTypeBean {

            /**
             * Unlike the category id, this id is a primitive int, so a missing value reads as 0
             * instead of null.
             */
            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
